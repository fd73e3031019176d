/*
 * Sets up the app's one activity. Each onCreate, including after rotation, creates the
 * notification channels and asks for the notification permission on Android 13 and later if it is
 * not yet granted. It then sets Compose content that wraps the navigation graph in the app theme.
 * The dependency container is built lazily on first access, which happens during the first
 * composition, and lasts as long as this activity instance.
 */
package com.peltelio.app

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.compose.rememberNavController
import com.peltelio.app.di.AppContainer
import com.peltelio.app.di.DefaultAppContainer
import com.peltelio.app.notification.PelteLioNotificationManager
import com.peltelio.app.presentation.navigation.AppNavGraph
import com.peltelio.app.presentation.theme.PelteLioTheme

/**
 * The app's single activity: builds the container, sets up notifications and hosts the nav graph.
 */
class MainActivity : ComponentActivity() {

    private val container: AppContainer by lazy { DefaultAppContainer(applicationContext) }

    /**
     * This is a field initializer because registerForActivityResult must run before the activity
     * is started. The empty callback ignores the user's answer.
     */
    private val notificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PelteLioNotificationManager.createNotificationChannels(this)
        // From API 33 nothing can be posted until the user grants POST_NOTIFICATIONS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        setContent {
            PelteLioTheme {
                // rememberNavController keeps the back stack across recompositions, and the one
                // container instance is passed down to every destination.
                AppNavGraph(navController = rememberNavController(), container = container)
            }
        }
    }
}
