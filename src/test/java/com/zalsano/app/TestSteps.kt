package com.zalsano.app

import start.AppDriver

/** Signs in at the start and opens [entry] from the drawer, as the drawer screens' tests begin. */
fun AppDriver.signInAndOpen(entry: String) {
    tap("Sign in")
    browser()
    settle(1500)
    tap("Open menu")
    tap(entry)
    settle(1500)
}

/** Signs in at the start and taps [title] on the home screen (a dialog or a project), as the dialog screens' tests begin. */
fun AppDriver.signInAndTap(title: String) {
    tap("Sign in")
    browser()
    settle(1500)
    tap(title)
    settle(1500)
}
