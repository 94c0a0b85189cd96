package com.google.android.gles_jni;

/** Test-only stand-in for Android's JNI-backed GLImpl, whose natives don't exist on the JVM. */
public class GLImpl implements javax.microedition.khronos.opengles.GL {
}
