/*
 * Sends the photo named by the "path" intent extra to the picup cut-out call, shows the returned
 * image, and can save it to the device gallery. initView loads the original photo and wires the
 * click targets; tapping the photo area runs handlePhoto. handlePhoto calls postKoutuPhoto on an
 * io thread and observes the reply on the main thread. There, the base64 result is decoded into
 * saveBitmap and displayed. Status is reported by posting message codes to the shared handler,
 * which drives the loading dialog and toasts. Saving compresses saveBitmap to a JPEG on a new
 * thread, registers it with the media scanner, and finishes the activity.
 */
package com.module.pictureedit.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.module.pictureedit.R;
import com.zaltabex.module_photo_handle.picup.KouTuPhotoResult;
import com.zaltabex.module_photo_handle.picup.PiCupClient;
import com.zaltabex.module_photo_handle.other.BitmapNewUtils;
import com.zaltabex.lib_pictureselect.utils.FileQUtils;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.leefeng.promptlibrary.PromptDialog;

public class PhotoKoutuActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PhotoHandleActivity";

    private ImageView image_back;
    private TextView tv_save;
    private ImageView image_man;
    private ConstraintLayout constraintLayout;

    String handleType = "";
    /**
     * Filled from the "path" intent extra in onCreate, so it is null if the extra was not
     * supplied.
     */
    String photoPath = "";

    //是否可保存
    private boolean canSave;
    /**
     * Base64 cut-out image from a successful reply; savePhoto refuses to save while it is null or
     * empty.
     */
    private String imgBase64Str;

    /**
     * Processing-phase message codes, kept distinct from the save codes 1 and 0 because all of
     * them share the handler's switch.
     */
    private static final int KOUTU_START = 10010;
    private static final int KOUTU_SUCESS = 10011;
    private static final int KOUTU_FAILED = 10012;

    private PromptDialog promptDialog;

    /**
     * 保存图
     */
    private Bitmap saveBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_picture_edit_activity_koutu);

        photoPath = getIntent().getStringExtra("path");
        initView();
    }

    private void initView() {
        promptDialog = new PromptDialog(this);
        image_back = findViewById(R.id.back);
        image_back.setOnClickListener(this);
        tv_save = findViewById(R.id.save_btn);
        tv_save.setOnClickListener(this);
        image_man = findViewById(R.id.image);

        constraintLayout = findViewById(R.id.rl_photo_handle);
        constraintLayout.setOnClickListener(this);
        // The original file stays visible until onNext replaces it with the decoded cut-out.
        Glide.with(this).load(photoPath).into(image_man);
    }

    private void handlePhoto() {
        // Shows the loading dialog before the request starts; onNext and onError each post a code
        // that dismisses it.
        handler.sendEmptyMessage(KOUTU_START);
        Observable.create(new ObservableOnSubscribe<KouTuPhotoResult>() {
            @Override
            public void subscribe(ObservableEmitter<KouTuPhotoResult> emitter) throws Exception {
                try {
                    PiCupClient.getInstance().postKoutuPhoto(photoPath, new PiCupClient.KoutuCallback() {
                        @Override
                        public void onResult(KouTuPhotoResult kouTuPhotoResult) {
                            // Only a result code of 0 is success. A reply with, say, code 2 is
                            // turned into an Exception holding the service message and ends in the
                            // failure path.
                            if (kouTuPhotoResult.getCode() == 0) {
                                emitter.onNext(kouTuPhotoResult);
                            } else {
                                emitter.onError(new Exception(kouTuPhotoResult.getMsg()));
                                handler.sendEmptyMessage(KOUTU_FAILED);
                            }
                        }

                        @Override
                        public void onFail(String message) {
                            emitter.onError(new Exception(message));
                            handler.sendEmptyMessage(KOUTU_FAILED);
                        }
                    });
                } catch (Exception e) {
                    // Errors thrown while starting the request are forwarded into the stream so
                    // the observer's onError handles them on the main thread.
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<KouTuPhotoResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(KouTuPhotoResult kouTuPhotoResult) {
                // On the main thread, the base64 text is decoded by BitmapNewUtils into
                // saveBitmap, which is then shown in image_man and kept for saving.
                canSave = true;
                handler.sendEmptyMessage(KOUTU_SUCESS);
                imgBase64Str = kouTuPhotoResult.getData().getImageBase64();
                System.out.println("imgBase64Str========" + imgBase64Str);
                LogUtils.e("AAA", imgBase64Str);
                saveBitmap = BitmapNewUtils.base64ToBitmap(imgBase64Str);
                image_man.setImageBitmap(saveBitmap);
            }

            @Override
            public void onError(Throwable e) {
                if (e != null) {
                    ToastUtils.showShort("抠图失败！");
                }
                // canSave becomes true on failure as well. savePhoto's check on imgBase64Str is
                // what blocks a save when no cut-out was ever received.
                canSave = true;
                handler.sendEmptyMessage(KOUTU_FAILED);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Saves only when a cut-out result exists; the disk work is handed to saveBitmapToLocal.
     */
    protected void savePhoto() {
        if (TextUtils.isEmpty(imgBase64Str)) {
            ToastUtils.showShort("保存无效");
            return;
        }

        saveBitmapToLocal(saveBitmap);
    }

    private void saveBitmapToLocal(Bitmap bitmap) {
        // A new thread keeps compression and file I/O off the main thread. The outcome is reported
        // back through handler.
        new Thread(new Runnable() {

            @Override
            public void run() {

                // The destination comes from FileQUtils, and the image is written there as JPEG at
                // quality 90.
                String picturePath = FileQUtils.getPicturepath();
                System.out.println("picturePath=======" + picturePath);
                FileOutputStream fileOutputStream = null;
                File file = new File(picturePath);
                try {
                    fileOutputStream = new FileOutputStream(file);

                    saveBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    handler.sendEmptyMessage(SAVEPHOTO);

                    // Broadcasting the scan intent lets the gallery pick up the new file; the
                    // screen then closes.
                    Intent intent = new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(picturePath)));
                    sendBroadcast(intent);
                    finish();
                } catch (Exception e) {
                    // A failure at any step of opening, compressing or writing posts
                    // SAVEPHOTO_FAILED and leaves the activity open.
                    e.printStackTrace();
                    handler.sendEmptyMessage(SAVEPHOTO_FAILED);
                } finally {
                    // Closes the stream when it was opened, which covers an exception thrown
                    // before the close inside the try block.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    private static final int SAVEPHOTO = 1;
    private static final int SAVEPHOTO_FAILED = 0;

    /**
     * Built during activity construction on the main thread, so it uses the main looper and runs
     * every posted message on the UI thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes without a case are ignored.
            switch (msg.what) {
                case KOUTU_START:
                    promptDialog.showLoading("抠图中...");
                    break;
                case KOUTU_SUCESS:
                    promptDialog.dismiss();
                    ToastUtils.showShort("抠图成功！");
                    break;
                case KOUTU_FAILED:
                    promptDialog.dismiss();
                    ToastUtils.showShort("抠图失败！");
                    break;
                case SAVEPHOTO:
                    ToastUtils.showShort("保存在手机相册！");
                    break;
                case SAVEPHOTO_FAILED:
                    ToastUtils.showShort("保存失败");
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Every tap on the photo area issues a fresh request, even if one is already in flight.
        if (v.getId() == R.id.rl_photo_handle) {
            handlePhoto();
        } else if (v.getId() == R.id.btn_reselect) {

        } else if (v.getId() == R.id.save_btn) {
            // Before any reply has arrived, the save button only shows a hint toast.
            if (canSave) {
                savePhoto();
            } else {
                ToastUtils.showShort("请先对图片进行处理！");
            }
        } else if (v.getId() == R.id.back) {
            finish();
        }
    }

}
