/*
 * Tests the long-press picture menu of the scene page's web view against a loopback HTTP server.
 * The server serves a QR-code picture, a plain white picture and a 404. Both pictures are built in
 * the test as PNG bytes, so a saved file can be compared byte for byte with what was served.
 * longPress points the hit-test result at a picture on that server. The menu then fetches the
 * picture, hides or shows its QR item, and can open the code's text or save the picture.
 */
package com.dorravo.view.widget.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorravo.MainActivity;
import com.dorravo.newcenter.QRCodeResultActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.newnet.bzgxq.palmNews.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import static com.dorravo.TestLooper.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HandleImageDialogFragmentTest {

    private static final String QR_TEXT = "https://palm.example/qr";
    private HttpServer server;
    /**
     * Counts finished responses, so a test can wait until the menu has fetched its picture.
     */
    private final AtomicInteger served = new AtomicInteger();
    private byte[] plainPng;
    private String base;
    private MainActivity activity;

    @Before
    public void servePictures() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(QR_TEXT, BarcodeFormat.QR_CODE, 200, 200);
        byte[] qrPng = png(matrix);
        // A new 200x200 BitMatrix has every bit unset, so this PNG is all white and holds no QR
        // code.
        plainPng = png(new BitMatrix(200));
        // Port 0 lets the system pick a free port, which is read back into base once the server
        // has started.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().equals("/qr.png") ? qrPng : plainPng;
            // missing.png still gets the plain body but with status 404, so fetching it fails.
            int status = exchange.getRequestURI().getPath().equals("/missing.png") ? 404 : 200;
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            served.incrementAndGet();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private static byte[] png(BitMatrix matrix) {
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so the bytes decode back to exactly
        // the matrix's pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Long-presses a picture in the scene page's web view and returns the menu that it brings. */
    private DialogFragment longPress(int type, String path) {
        WebView page = (WebView) ((ViewGroup) activity.findViewById(R.id.wv_locale)).getChildAt(0);
        ShadowWebView shadow = shadowOf(page);
        shadow.setHitTestResult(ShadowWebView.createHitTestResult(type, base + path));
        // The long-click listener lives on the inner android.webkit.WebView, because the scene
        // view forwards setOnLongClickListener to it.
        shadow.getOnLongClickListener().onLongClick(page);
        ShadowLooper.idleMainLooper();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("handleImageDialogFragment");
    }

    @Test
    public void qrPictureOpensItsText() throws Exception {
        DialogFragment menu = longPress(WebView.HitTestResult.IMAGE_TYPE, "/qr.png");
        View qrItem = menu.getDialog().findViewById(R.id.tv_handle_qrcode);
        // The QR item becomes visible only after the picture has been fetched and decoded in the
        // background, so the test polls for it.
        waitFor(() -> qrItem.getVisibility() == View.VISIBLE);
        qrItem.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRCodeResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(QR_TEXT, opened.getStringExtra("qrcode_result"));
    }

    @Test
    public void plainPictureHidesQrItemAndSaves() throws Exception {
        // A link hit (SRC_ANCHOR_TYPE) opens no menu. served reaching only 1 below shows that it
        // fetched nothing either.
        assertNull(longPress(WebView.HitTestResult.SRC_ANCHOR_TYPE, "/plain.png"));
        DialogFragment menu = longPress(WebView.HitTestResult.IMAGE_TYPE, "/plain.png");
        View qrItem = menu.getDialog().findViewById(R.id.tv_handle_qrcode);
        waitFor(() -> served.get() == 1);
        // The extra wait and idle let a late decode result reach the UI before the item is checked
        // to still be GONE.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, qrItem.getVisibility());

        menu.getDialog().findViewById(R.id.tv_handle_saveimage).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片已保存至/palm_news/文件夹下", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "palm_news").listFiles();
        assertEquals(1, saved.length);
        // The single saved file holds exactly the served bytes, so the picture is written as
        // fetched rather than re-encoded.
        assertArrayEquals(plainPng, java.nio.file.Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void unfetchablePictureFailsToSave() throws Exception {
        longPress(WebView.HitTestResult.IMAGE_TYPE, "/missing.png").getDialog().findViewById(R.id.tv_handle_saveimage).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A 404 answer counts as a failed fetch and gives the save-failed toast.
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }
}
