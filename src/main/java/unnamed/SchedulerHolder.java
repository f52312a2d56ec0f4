// kotlinx-coroutines' default dispatcher (Dispatchers.Default), held once.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class SchedulerHolder {
    /**
     * Read once when the class loads, so every reader gets the same dispatcher object.
     */
    public static final CoroutineDispatcher instance = Dispatchers.getDefault();

    private SchedulerHolder() {
    }
}
