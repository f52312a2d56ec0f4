package com.zalsano.app

import android.Manifest
import android.net.Uri
import android.provider.MediaStore
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.DeviceFiles
import stubs.Stubs
import java.io.File

/** A voice note: the mic held (the recorder writes its file meanwhile) and let go is uploaded and attached to the draft. */
@RunWith(RobolectricTestRunner::class)
class DialogVoiceTest : AttachSteps() {

    @Test
    fun aHeldVoiceNoteIsUploadedAndAttached() {
        val driver = open()
        shadowOf(driver.activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val bytes = ByteArray(3000) { (it % 97).toByte() }
        // Robolectric's MediaRecorder writes nothing: the test writes the recording while the mic is held.
        driver.hold("Hold to record a voice note", 600) { File(driver.activity.cacheDir, "voice.m4a").writeBytes(bytes) }
        driver.until { Stubs.api.uploads.values.any { it.name.startsWith("voice") && it.bytes != null } }
        val upload = Stubs.api.uploads.values.single { it.name.startsWith("voice") }
        assertTrue(upload.name, upload.name.endsWith(".m4a"))
        assertArrayEquals(bytes, upload.bytes)
        driver.until { upload.name in driver.texts() }
        assertTrue(driver.texts().toString(), upload.name in driver.texts())
    }
}

/** A photo taken with the camera: the camera writes the file the app shares with it, and the photo is uploaded. */
@RunWith(RobolectricTestRunner::class)
class DialogPhotoTest : AttachSteps() {

    @Test
    fun aTakenPhotoIsUploaded() {
        val driver = open()
        while (shadowOf(driver.activity).nextStartedActivityForResult != null) Unit
        driver.tap("Attach")
        driver.tap("Take a photo")
        val started = shadowOf(driver.activity).peekNextStartedActivityForResult()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        @Suppress("DEPRECATION")
        val output = started.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val bytes = ByteArray(2000) { (it % 13).toByte() }
        // The camera writes the photo to the output the app shares with it (the FileProvider), as the start command's --pick.
        DeviceFiles.pick(driver, File.createTempFile("photo", ".jpg").apply { deleteOnExit(); writeBytes(bytes) })
        val name = output.lastPathSegment!!
        driver.until { Stubs.api.uploads.values.any { it.name == name && it.bytes != null } && name in driver.texts() }
        assertArrayEquals(bytes, Stubs.api.uploads.values.single { it.name == name }.bytes)
        assertTrue(driver.texts().toString(), name in driver.texts())
    }
}
