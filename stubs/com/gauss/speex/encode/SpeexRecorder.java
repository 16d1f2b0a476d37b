// Stand-in for the speex voice library's recorder (com.gauss.speex, native, not on Maven Central):
// a device with no microphone here. It records silence: stop() writes the clip file for the time
// held since start() (the looper's clock), one silent 20-byte frame (narrowband, 8 kbit/s) for
// each 20 ms, and answers that time in milliseconds.
package com.gauss.speex.encode;

import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SpeexRecorder {
    private final File file;
    private long started;

    public SpeexRecorder(File file) {
        this.file = file;
    }

    public void start() {
        started = SystemClock.uptimeMillis();
    }

    public long stop() throws IOException {
        long held = SystemClock.uptimeMillis() - started;
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(new byte[(int) (held / 20) * 20]);
        } finally {
            out.close();
        }
        return held;
    }
}
