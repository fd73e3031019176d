/*
 * Wraps onLogout as a function object, and each call simply forwards to it.
 */
package com.peltelio.app.presentation.patient.profile

internal class LogoutAction(private val onLogout: () -> Unit) : () -> Unit {
  override fun invoke() {
          onLogout()
        
  }
}
