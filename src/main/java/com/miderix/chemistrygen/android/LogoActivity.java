/*
 * Keeps the inherited splash screen behavior unchanged and adds no members.
 */
package com.miderix.chemistrygen.android;

import com.miderix.albusApp.SplashActivity;

public class LogoActivity extends SplashActivity {
}
