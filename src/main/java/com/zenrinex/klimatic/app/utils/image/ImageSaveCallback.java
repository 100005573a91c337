/*
 * Receives the outcome of an image save: either the written file or a plain failure.
 */
package com.zenrinex.klimatic.app.utils.image;

import java.io.File;

public interface ImageSaveCallback {
    void onSaveSucceeded(File file);
    void onSaveFailed();
}
