package com.evdetec.main;

import androidx.core.content.FileProvider;

/**
 * Adds nothing to FileProvider. As its own class it can be declared as a separate provider entry
 * in the manifest.
 */
public class TakePhotoFileProvider extends FileProvider {
}
