/*
 * Sends the photo named by the "path" intent extra to a remote processing call, shows the returned
 * image, and can save it to the device gallery. onCreate reads the path, and initView loads the
 * photo into the image view and wires the click targets. Tapping the photo area runs handlePhoto.
 * Its RxJava chain calls postPhoto on an io thread and delivers the reply on the main thread,
 * where the base64 image is decoded into saveBitmap and displayed. Progress and outcome are posted
 * as message codes to the shared handler, which drives the loading dialog and toasts. Saving
 * writes saveBitmap as a JPEG on a new thread and then finishes the activity.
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

public class PhotoClearActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView image_back;
    private TextView tv_save;
    private ImageView image_man;
    private ConstraintLayout constraintLayout;
    /**
     * Set in both onNext and onError of the processing chain, so it only records that a reply or
     * failure came back; savePhoto separately checks imgBase64Str.
     */
    private boolean canSave;
    /**
     * Filled from the "path" intent extra in onCreate, so it is null if the extra was not
     * supplied.
     */
    String photoPath = "";
    /**
     * Base64 image text from a successful reply; savePhoto treats a null or empty value as nothing
     * to save.
     */
    private String imgBase64Str;

    /**
     * Message codes for the processing phase; they differ from the save codes 1 and 0 declared
     * further down because all five are handled by one switch.
     */
    private static final int CLEAR_START = 10010;
    private static final int CLEAR_SUCESS = 10011;
    private static final int CLEAR_FAILED = 10012;

    private PromptDialog promptDialog;

    /**
     * Decoded from imgBase64Str in onNext; the same bitmap is shown in image_man and is the one
     * written to disk.
     */
    private Bitmap saveBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_picture_edit_activity_clear);
        photoPath = getIntent().getStringExtra("path");

        initView();
    }

    /** Sends the photo to the picup service; PhotoCartongActivity sends it for a cartoon face. */
    protected void postPhoto(String path, PiCupClient.KoutuCallback callback) {
        PiCupClient.getInstance().postClearPhoto(path, callback);
    }

    /**
     * Supplies the toast text for the chain's onError; it is protected so a subclass can override
     * the wording, as it can override postPhoto.
     */
    protected String failedText() {
        return "人脸清晰失败!";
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
        // Glide shows the unprocessed file from photoPath until onNext replaces it with
        // saveBitmap.
        Glide.with(this).load(photoPath).into(image_man);
    }

    private void handlePhoto() {
        // Posted before subscribing so the loading dialog is visible while the request runs;
        // onNext and onError each post a code that dismisses it.
        handler.sendEmptyMessage(CLEAR_START);
        Observable.create(new ObservableOnSubscribe<KouTuPhotoResult>() {
            @Override
            public void subscribe(ObservableEmitter<KouTuPhotoResult> emitter) throws Exception {
                try {
                    postPhoto(photoPath, new PiCupClient.KoutuCallback() {
                        @Override
                        public void onResult(KouTuPhotoResult kouTuPhotoResult) {
                            // A result code of 0 counts as success; any other code becomes an
                            // error that carries the service's message. For example, a reply with
                            // code 1 reaches onError and the failure toast.
                            if (kouTuPhotoResult.getCode() == 0) {
                                emitter.onNext(kouTuPhotoResult);
                            } else {
                                emitter.onError(new Exception(kouTuPhotoResult.getMsg()));
                                handler.sendEmptyMessage(CLEAR_FAILED);
                            }
                        }

                        @Override
                        public void onFail(String message) {
                            emitter.onError(new Exception(message));
                            handler.sendEmptyMessage(CLEAR_FAILED);
                        }
                    });
                } catch (Exception e) {
                    // An exception thrown while starting the request is passed into the stream, so
                    // it reaches onError on the main thread instead of escaping on the io thread.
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
                // Runs on the main thread, so it can set image_man directly. The base64 text is
                // decoded with BitmapNewUtils and kept in saveBitmap for a later save.
                canSave = true;
                handler.sendEmptyMessage(CLEAR_SUCESS);
                imgBase64Str = kouTuPhotoResult.getData().getImageBase64();
                System.out.println("imgBase64Str========" + imgBase64Str);
                LogUtils.e("AAA", imgBase64Str);
                saveBitmap = BitmapNewUtils.base64ToBitmap(imgBase64Str);
                image_man.setImageBitmap(saveBitmap);
            }

            @Override
            public void onError(Throwable e) {
                if (e != null) {
                    ToastUtils.showShort(failedText());
                }
                // canSave is set here too, so a later save tap reaches savePhoto. There, the empty
                // imgBase64Str check stops the save unless an earlier call succeeded.
                canSave = true;
                handler.sendEmptyMessage(CLEAR_FAILED);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Writes the processed image only when a base64 result has been stored; the actual file work
     * is done off the main thread by saveBitmapToLocal.
     */
    protected void savePhoto() {
        if (TextUtils.isEmpty(imgBase64Str)) {
            ToastUtils.showShort("保存无效");
            return;
        }

        saveBitmapToLocal(saveBitmap);
    }

    private void saveBitmapToLocal(Bitmap bitmap) {
        // A plain thread keeps compression and file writing off the main thread. The outcome comes
        // back through handler as SAVEPHOTO or SAVEPHOTO_FAILED.
        new Thread(new Runnable() {

            @Override
            public void run() {

                // FileQUtils supplies the destination path, and the bitmap is written there as
                // JPEG at quality 90 out of 100.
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

                    // Asks the media scanner to index the new file so it appears in the gallery,
                    // then closes this screen.
                    Intent intent = new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(picturePath)));
                    sendBroadcast(intent);
                    finish();
                } catch (Exception e) {
                    // A failure while opening, compressing or writing posts SAVEPHOTO_FAILED, and
                    // the activity stays open.
                    e.printStackTrace();
                    handler.sendEmptyMessage(SAVEPHOTO_FAILED);
                } finally {
                    // Closes the stream if it was opened, which covers the case where compress or
                    // flush threw before the close in the try block.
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
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper. Messages posted from the io and save threads are therefore handled on the UI thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any code not listed here is ignored.
            switch (msg.what) {
                case CLEAR_START:
                    promptDialog.showLoading("人脸清晰中...");
                    break;
                case CLEAR_SUCESS:
                    promptDialog.dismiss();
                    ToastUtils.showShort("人脸清晰成功！");
                    break;
                case CLEAR_FAILED:
                    promptDialog.dismiss();
                    ToastUtils.showShort("人脸清晰失败！");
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
        // Each tap on the photo area starts a new request, even while an earlier one is still
        // running.
        if (v.getId() == R.id.rl_photo_handle) {
            handlePhoto();
        } else if (v.getId() == R.id.btn_reselect) {

        } else if (v.getId() == R.id.save_btn) {
            // Until a processing reply has come back, the save button only shows a hint toast.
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
