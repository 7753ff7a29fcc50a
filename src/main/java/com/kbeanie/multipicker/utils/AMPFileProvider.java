/*
 * Subclass of the AndroidX FileProvider that adds no behavior of its own.
 */
package com.kbeanie.multipicker.utils;

import androidx.core.content.FileProvider;

public class AMPFileProvider extends FileProvider {
}
