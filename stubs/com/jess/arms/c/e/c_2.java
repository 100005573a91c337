// Stand-in for MVPArms' ImageLoader (com.jess.arms.http.imageloader.ImageLoader, shrunk to c.e.c_2).
// It is only ever injected; the app loads images with its own app/utils/ImageLoader.
package com.jess.arms.c.e;

public final class c_2 {
}
