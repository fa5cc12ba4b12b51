/*
 * Offers actions for an image given by URL: save it to storage and, when a QR code is decoded from
 * it, open the decoded text in QRCodeResultActivity. onCreateDialog reads the URL, binds the
 * views, starts decoding in the background and gives a 20 ms vibration. Work on ThreadPoolUtils
 * reports back through handler messages, which switch the QR view's visibility or show the save
 * toast on the handler's thread. qrCodeResult is written by the decode task and read when the QR
 * view is tapped.
 */
package com.dorravo.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.zxing.Result;
import com.newnet.bzgxq.palmNews.R;
import com.dorravo.newcenter.QRCodeResultActivity;
import com.dorravo.utils.AppManager;
import com.dorravo.utils.BitmapUtils;
import com.dorravo.utils.DecodeImage;
import com.dorravo.utils.LoggerUtil;
import com.dorravo.utils.ThreadPoolUtils;

public class handleImageDialogFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_handle_saveimage)
    TextView tvHandleSaveimage;
    @BindView(R.id.tv_handle_qrcode)
    TextView tvHandleQrcode;
    @BindView(R.id.tv_handle_cancle)
    TextView tvHandleCancle;
    private Dialog dialog;
    private Unbinder unbinder;
    Context mContext;
    private String imageUrl;
    private Result qrCodeResult;
    // 1: save result, 2: no QR code found, 3: QR code found
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // msg.obj holds the boxed Boolean passed to obtainMessage(1, isSuccess) in
                    // onClick.
                    boolean isSuccess = (boolean) msg.obj;
                    if (isSuccess) {
                        Toast.makeText(mContext, "图片已保存至/palm_news/文件夹下", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    // A null check is needed because decoding can finish after onDestroyView has
                    // unbound the fields.
                    if (tvHandleQrcode != null) {
                        tvHandleQrcode.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    if (tvHandleQrcode != null) {
                        tvHandleQrcode.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mContext = getActivity();
        Bundle bundle = getArguments();
        imageUrl = bundle.getString("new_image_path_url");
        // This local Dialog is the one shown; onClick closes it through DialogFragment.dismiss().
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout
                .dialog_fragment_handle_image, null);
        dialog.setContentView(rootView);
        unbinder = ButterKnife.bind(handleImageDialogFragment.this, rootView);
        // Decoding starts before the dialog is shown; until message 2 or 3 arrives, the QR view
        // keeps its layout visibility.
        getQRImageResult();
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(20);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        setHandleImageListener();
        return dialog;
    }

    /**
     * Loads the bitmap for imageUrl on a pool thread, then decodes it. A null result posts what=2
     * to hide the QR view; anything else posts what=3 to show it.
     */
    private void getQRImageResult() {
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = BitmapUtils.getBitmap(imageUrl);
                // Written on the worker thread and later read by onClick when the QR view is
                // tapped.
                qrCodeResult = DecodeImage.handleQRCodeFormBitmap(bitmap);
                if (qrCodeResult == null) {
                    handler.obtainMessage(2).sendToTarget();
                } else {
                    handler.obtainMessage(3).sendToTarget();
                }


            }
        });
    }


    private void setHandleImageListener() {
        tvHandleSaveimage.setOnClickListener(this);
        tvHandleQrcode.setOnClickListener(this);
        tvHandleCancle.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_handle_saveimage:
                // Saving runs off the UI thread, and its result comes back as message 1 for the
                // toast.
                ThreadPoolUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        LoggerUtil.error("在网页中获得的url=" + imageUrl);
                        boolean isSuccess = BitmapUtils.saveUrlToSD(mContext, imageUrl);
                        handler.obtainMessage(1, isSuccess).sendToTarget();
                    }
                });
                break;
            case R.id.tv_handle_qrcode:
                Bundle bundle = new Bundle();
                // The decoded Result's text form goes to QRCodeResultActivity under the key
                // "qrcode_result".
                bundle.putString("qrcode_result", qrCodeResult.toString());
                AppManager.getInstance().jumpActivity(getActivity(), QRCodeResultActivity.class, bundle);
                break;
            case R.id.tv_handle_cancle:
                break;
        }
        // The dialog closes on every tap, and a started save task keeps running and still posts
        // its toast through mContext.
        dismiss();
    }


}
