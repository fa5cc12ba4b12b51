/*
 * Bottom-anchored dialog that asks a user who signed in with a third-party account for a mobile
 * number. onCreateDialog reads the UserBeen from the arguments, inflates and binds the layout, and
 * wires three clickable views to onClick. Binding posts the login details and the number as a form
 * on a pool thread. On code 0 it stores the returned token and a login flag, then, on the handler
 * thread, notifies the listener and dismisses the dialog. Skip and cancel notify the listener and
 * dismiss at once.
 */
package com.dorravo.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.newnet.bzgxq.palmNews.R;
import com.dorravo.data.AppConfig;
import com.dorravo.usercenter.bean.UserBeen;
import com.dorravo.utils.LoggerUtil;
import com.dorravo.utils.SPUtils;
import com.dorravo.utils.ThreadPoolUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * Description: 第三方登录后绑定手机号 dialog-fragment
 */
public class BindMobileDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * These fields are package-private so the generated view binding can assign them directly.
     */
    @BindView(R.id.et_bind_mobile)
    EditText etBindMobile;
    @BindView(R.id.btn_bind_mobile)
    Button btnBindMobile;
    @BindView(R.id.tv_bind_skip)
    TextView tvBindSkip;
    @BindView(R.id.tv_bind_cancle)
    TextView tvBindCancle;
    /**
     * Dialog built in onCreateDialog; clicks and a successful bind dismiss it directly.
     */
    private Dialog dialog;
    /**
     * Host activity, used for toasts and preferences, including from the worker thread.
     */
    Context mContext;
    Unbinder unbinder;
    /**
     * Login details from the arguments; every field is sent to the server, with null sent as
     * empty.
     */
    private UserBeen userInfo;
    /**
     * Every click path calls this without a null check, so it must be set before the dialog is
     * shown.
     */
    private BindMobileListener bindMobileListener;
    /**
     * Bound to the looper of the thread that creates the fragment; runnables posted from the
     * worker thread run there, where views and toasts may be touched.
     */
    private Handler handler = new Handler();

    /**
     * Outcome callbacks: onBindSuccess after the server reports success, onSkipBind and onCancle
     * from the matching text views.
     */
    public interface BindMobileListener {
        void onBindSuccess();

        void onSkipBind();

        void onCancle();
    }

    public void setOnBindMobileListener(BindMobileListener bindMobileListener) {
        this.bindMobileListener = bindMobileListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mContext = getActivity();
        // The arguments must carry a UserBeen under this key; if no arguments were set,
        // getArguments returns null and this line throws.
        userInfo = (UserBeen) getArguments().getSerializable("user_third_login_bean");
        dialog = new Dialog(getActivity(), R.style.CustomDialogFragment);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The root is null; setContentView on the dialog supplies the parent.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_fragment_bind_mobile, null);
        dialog.setContentView(rootView);
        // Binds after setContentView; the click wiring below depends on the bound fields.
        unbinder = ButterKnife.bind(BindMobileDialogFragment.this, rootView);
        // A touch outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Pins the window to the bottom of the screen and stretches it to full width.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        btnBindMobile.setOnClickListener(this);
        tvBindSkip.setOnClickListener(this);
        tvBindCancle.setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bind_mobile:
                // Trimmed, so spaces alone count as empty; nothing checks the number's format
                // beyond emptiness.
                String mobile = etBindMobile.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    bindMobile(mobile);
                }
                //等待服务器结果，绑定成功后关闭
                return;
            case R.id.tv_bind_skip:
                bindMobileListener.onSkipBind();
                break;
            case R.id.tv_bind_cancle:
                bindMobileListener.onCancle();
                break;
            default:
                break;
        }
        // Reached by skip, cancel and unknown ids. The bind branch returns early, so the dialog
        // stays open while the request runs.
        dialog.dismiss();
    }

    /**
     * 把第三方登录信息和手机号发送到服务器绑定，成功后保存登录token
     */
    private void bindMobile(final String mobile) {
        // The network call runs on a pool thread; all UI work is posted back through handler.
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                String msg;
                try {
                    // Form body of URL-encoded pairs; for example, a uid of "a b" is sent as
                    // uid=a+b.
                    JSONObject result = post("party-api/user/bindMobile", "uid=" + encode(userInfo.getUid())
                            + "&openType=" + encode(userInfo.getOpenType())
                            + "&accessToken=" + encode(userInfo.getAccessToken())
                            + "&expireIn=" + encode(userInfo.getExpireIn())
                            + "&mobile=" + encode(mobile));
                    // A missing code reads as -1, so only code 0 counts as success.
                    if (result.optInt("code", -1) == 0) {
                        // getString throws JSONException when token is absent, which leads to the
                        // network-failure toast instead.
                        SPUtils.setStringType(mContext, "user_login_token", result.getString("token"));
                        // The token is saved before the status flag; both writes use apply.
                        SPUtils.setBooleanType(mContext, "user_login_status", true);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The listener is called before dismiss, on the handler thread.
                                bindMobileListener.onBindSuccess();
                                dialog.dismiss();
                            }
                        });
                        return;
                    }
                    // Uses the server's msg if present, otherwise a default failure text.
                    msg = result.optString("msg", "绑定失败");
                } catch (IOException | JSONException e) {
                    LoggerUtil.error("绑定手机失败=" + e);
                    // I/O and JSON parse failures both show the same network message.
                    msg = "绑定失败，请检查网络";
                }
                // Copied into a final local so the posted Runnable can capture it.
                final String toast = msg;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private static String encode(String value) throws IOException {
        // null becomes an empty string, so a missing field still yields "key=". The UTF-8 name can
        // raise UnsupportedEncodingException, an IOException, which is why this method throws
        // IOException.
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    private static JSONObject post(String path, String form) throws IOException, JSONException {
        // path is appended to BASE_HOST as is, with no separator added.
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.BASE_HOST + path).openConnection();
        // setDoOutput makes HttpURLConnection send the request as a POST.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body is written and the stream closed before the response is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        // getInputStream throws IOException on an HTTP error status, so error responses are not
        // parsed.
        try (InputStream in = connection.getInputStream()) {
            // The \A delimiter makes next return the whole body as one token; an empty body makes
            // next throw NoSuchElementException.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }
}
