// Stand-in for material-dialogs (com.afollestad.material-dialogs), which is served only for the
// pre-AndroidX support library: the button a dialog callback answers for.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
