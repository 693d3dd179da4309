// Stand-in for the app runtime's launcher activity, which can't be had here: its title bar shows the app's name.
package com.smart.watch.app;

public class MainActivity extends android.app.Activity {
}
