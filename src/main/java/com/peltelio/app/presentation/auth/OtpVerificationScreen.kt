package com.peltelio.app.presentation.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.peltelio.app.R
import com.peltelio.app.common.UiState
import com.peltelio.app.domain.model.User
import com.peltelio.app.presentation.theme.ErrorRed
import com.peltelio.app.presentation.theme.PrimaryBlue
import com.peltelio.app.presentation.theme.SecondaryGreenDark
import com.peltelio.app.presentation.theme.SurfaceLight
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/**
 * Enter the code sent to [mobile]. Verification and resend go through the view model; an
 * accepted code is handed to [onVerified] once, then the states are cleared.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OtpVerificationScreen(
    mobile: String,
    userType: String,
    viewModel: AuthViewModel,
    onNavigateBack: () -> Unit,
    onVerified: (User) -> Unit
) {
    var otp by remember { mutableStateOf("") }
    val verifyState by viewModel.otpVerifyState.collectAsState()
    val sendState by viewModel.otpSendState.collectAsState()

    LaunchedEffect(verifyState) {
        val state = verifyState
        if (state is UiState.Success) {
            onVerified(state.data)
            viewModel.resetStates()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.otp_verification), fontWeight = FontWeight.SemiBold) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = SurfaceLight)
            )
        },
        containerColor = SurfaceLight
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(R.string.otp_helper_text),
                style = MaterialTheme.typography.titleMedium,
                color = TextPrimary,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(4.dp))
            Text("+91 $mobile", style = MaterialTheme.typography.bodyMedium, color = TextSecondary)
            Spacer(Modifier.height(20.dp))

            OutlinedTextField(
                value = otp,
                onValueChange = { if (it.length <= 6 && it.all { ch -> ch.isDigit() }) otp = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("OTP") },
                placeholder = { Text("6-digit code") },
                isError = verifyState is UiState.Error,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                singleLine = true,
                shape = MaterialTheme.shapes.medium
            )

            val error = verifyState as? UiState.Error ?: sendState as? UiState.Error
            if (error != null) {
                Spacer(Modifier.height(6.dp))
                Text(error.message, color = ErrorRed, style = MaterialTheme.typography.bodySmall)
            } else if (sendState is UiState.Success) {
                Spacer(Modifier.height(6.dp))
                Text("A new code has been sent.", color = SecondaryGreenDark, style = MaterialTheme.typography.bodySmall)
            }

            Spacer(Modifier.height(20.dp))
            Button(
                onClick = { viewModel.verifyOtp(mobile, otp, userType) },
                modifier = Modifier.fillMaxWidth().height(52.dp),
                enabled = otp.isNotEmpty() && verifyState !is UiState.Loading,
                shape = MaterialTheme.shapes.medium,
                colors = ButtonDefaults.buttonColors(containerColor = PrimaryBlue)
            ) {
                if (verifyState is UiState.Loading) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
                } else {
                    Text(stringResource(R.string.verify_otp), fontWeight = FontWeight.Bold)
                }
            }
            Spacer(Modifier.height(8.dp))
            TextButton(
                onClick = { viewModel.sendOtp(mobile, userType) },
                enabled = sendState !is UiState.Loading
            ) {
                Text(stringResource(R.string.resend_otp))
            }
        }
    }
}
