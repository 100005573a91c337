// Stand-in for top.zibin.luban.OnCompressListener (Luban image compression, not served).
package top.zibin.luban;

import java.io.File;

/** Told, on the main thread, when a compression starts and how it ends. */
public interface e_2 {
    void onStart();

    /** The compressed file, or the original when it was small enough already. */
    void a(File file);

    void onError(Throwable e);
}
