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
