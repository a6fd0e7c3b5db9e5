// Stand-in for Huawei ML Kit's image segmentation (com.huawei.hms.mlsdk, not served here); no
// model: the background is the region of the border's colour that touches the border (a flood
// fill from every border pixel, within a small colour distance), and it becomes transparent (0).
// A picture of one colour therefore has no foreground.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

public class MLImageSegmentationAnalyzer {
    private static final int TOLERANCE = 48;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
    }

    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        if (frame == null || frame.getPreviewBitmap() == null) {
            return new Task<>(null, new IllegalArgumentException("no frame"));
        }
        Bitmap source = frame.getPreviewBitmap();
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        boolean[] background = new boolean[w * h];
        int[] queue = new int[w * h];
        int head = 0, tail = 0;
        for (int i = 0; i < w * h; i++) {
            int x = i % w, y = i / w;
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                background[i] = true;
                queue[tail++] = i;
            }
        }
        while (head < tail) {
            int i = queue[head++], x = i % w, y = i / w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int n : next) {
                if (n >= 0 && !background[n] && close(pixels[i], pixels[n])) {
                    background[n] = true;
                    queue[tail++] = n;
                }
            }
        }
        for (int i = 0; i < w * h; i++) {
            if (background[i]) pixels[i] = 0;
        }
        Bitmap foreground = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        return new Task<>(new MLImageSegmentation(foreground), null);
    }

    private static boolean close(int a, int b) {
        return Math.abs((a >> 16 & 0xff) - (b >> 16 & 0xff)) + Math.abs((a >> 8 & 0xff) - (b >> 8 & 0xff)) + Math.abs((a & 0xff) - (b & 0xff)) < TOLERANCE;
    }

    public void stop() throws java.io.IOException {
    }
}
