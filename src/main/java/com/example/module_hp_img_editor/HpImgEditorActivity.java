/*
 * Loads the picture named by the Uri extra and hands it to a PictureEditView, then connects the
 * tool bar and the clip bar to the view's editing calls. Both bars are children of the vsOp
 * switcher. Mode changes always go through the view first, and updateModeUI then reads the mode
 * back from the view to check the doodle button, show or hide the sub-options and pick the
 * displayed bar. The text and emoji dialogs are built on first use and reused afterwards. save
 * writes the view's bitmap as a JPEG, has the media scanner index it, and returns its path as the
 * activity result.
 */
package com.example.module_hp_img_editor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.astuetz.PagerSlidingTabStrip;
import com.example.module_hp_img_editor.databinding.EditClipLayoutBinding;
import com.example.module_hp_img_editor.databinding.EditOptLayoutBinding;
import com.example.module_hp_img_editor.databinding.EditTextDialogBinding;
import com.example.module_hp_img_editor.databinding.EmojiDrawerBinding;
import com.example.module_hp_img_editor.databinding.EmojiGridLayoutBinding;
import com.example.module_hp_img_editor.databinding.PictureEditActivityBinding;
import com.vachel.editor.EditMode;
import com.vachel.editor.PictureEditor;
import com.vachel.editor.ui.PictureEditView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The editor HpImgEditorMainActivity opens with the picked picture (Uri extra "image_uri"): doodle in
 * the chosen colour, text, emoji stickers, clip, undo; done saves the result to the shared Pictures
 * folder under PictureEditor's save path.
 */
public class HpImgEditorActivity extends AppCompatActivity {
    /**
     * The Uri is read with getParcelableExtra. The result extra carries the absolute path of the
     * saved JPEG and is set only together with RESULT_OK.
     */
    public static final String EXTRA_IMAGE_URI = "image_uri";
    public static final String RESULT_IMAGE_SAVE_PATH = "result_image_save_path";

    /**
     * These are the child indexes of vsOp, used both to bind each bar and to choose which bar is
     * displayed.
     */
    private static final int OP_NORMAL = 0;
    private static final int OP_CLIP = 1;
    /** Longest side the picture is loaded with. */
    private static final int MAX_SIDE = 2048;

    /**
     * One row per category, in the same order as EMOJI_TABS. Rows may differ in length because
     * each row backs its own grid.
     */
    private static final String[][] EMOJIS = {
            {"😀", "😁", "😂", "😃", "😄", "😅", "😆", "😉", "😊", "😋", "😎", "😍", "😘", "😜"},
            {"🌸", "🌹", "🌺", "🌻", "🌼", "🌷", "🍀", "🌿", "🍁", "🍂"},
            {"🔔", "🎁", "🎈", "🎉", "🎊", "🎀", "🎄", "🎃"},
            {"🚗", "🚕", "🚙", "🚌", "🚓", "🚑", "🚒", "🚲", "🚀"},
            {"❤", "💔", "💯", "✔", "❌", "❓", "❗", "⭐", "🔥", "✨"},
    };
    /**
     * This must have one icon per EMOJIS row: the page count comes from EMOJIS.length, while icons
     * are looked up here by the same position.
     */
    private static final int[] EMOJI_TABS = {R.drawable.emoji_category_smile, R.drawable.emoji_category_flower,
            R.drawable.emoji_category_bell, R.drawable.emoji_category_car, R.drawable.emoji_category_symbol};

    private PictureEditActivityBinding binding;
    private EditOptLayoutBinding opt;
    private EditClipLayoutBinding clip;
    private PictureEditView editView;
    private Dialog textDialog;
    private Dialog emojiDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is null when the extra is missing, the stream cannot be opened or the image
        // cannot be decoded. The activity then finishes before any layout is inflated, and the
        // return skips the rest of setup.
        Bitmap bitmap = loadBitmap(getIntent().getParcelableExtra(EXTRA_IMAGE_URI));
        if (bitmap == null) {
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        binding = PictureEditActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The two bars are included into the switcher without ids: the tool bar first, the clip bar second.
        opt = EditOptLayoutBinding.bind(binding.vsOp.getChildAt(OP_NORMAL));
        clip = EditClipLayoutBinding.bind(binding.vsOp.getChildAt(OP_CLIP));
        editView = binding.imageCanvas;
        editView.setImageBitmap(bitmap);
        // The pen starts with the colour that is already checked; the listener below keeps it in
        // step with later changes.
        editView.setPenColor(opt.cgColors.getCheckColor());

        opt.cgColors.setOnCheckedChangeListener((group, checkedId) -> editView.setPenColor(opt.cgColors.getCheckColor()));
        opt.rbDoodle.setOnClickListener(v -> onModeClick(EditMode.DOODLE));
        opt.btnClip.setOnClickListener(v -> onModeClick(EditMode.CLIP));
        opt.btnText.setOnClickListener(v -> showTextDialog());
        opt.stickerImg.setOnClickListener(v -> showEmojiDrawer());
        opt.btnUndo.setOnClickListener(v -> editView.undo());
        opt.tvCancel.setOnClickListener(v -> finish());
        opt.tvDone.setOnClickListener(v -> save());
        // Cancelling or applying the clip can change the view's mode, so the bars are refreshed
        // from the view afterwards.
        clip.ibClipCancel.setOnClickListener(v -> {
            editView.cancelClip();
            updateModeUI();
        });
        clip.ibClipDone.setOnClickListener(v -> {
            editView.doClip();
            updateModeUI();
        });
        clip.tvClipReset.setOnClickListener(v -> editView.resetClip());
        clip.ibClipRotate.setOnClickListener(v -> editView.doRotate());
    }

    /**
     * Decodes in two passes. The bounds-only pass reads the size without allocating pixels. The
     * sample size is then doubled until the longest side divided by it is at most MAX_SIDE. For
     * 5000×3000: 5000/1 is over 2048, so it becomes 2; 2500 is still over, so it becomes 4; 1250
     * fits, giving about 1250×750. The decoded bitmap is returned as a non-mutable ARGB_8888 copy.
     */
    private Bitmap loadBitmap(Uri uri) {
        if (uri == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(uri, options);
        // If the bounds pass could not read a size, no full decode is tried.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(uri, options);
        return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * Each call opens a fresh stream and closes it, so the two passes never share a stream. I/O or
     * permission failures return null.
     */
    private Bitmap decode(Uri uri, BitmapFactory.Options options) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** The mode's button toggles it: a second click leaves it. */
    private void onModeClick(EditMode mode) {
        // With DOODLE active, a tap on doodle sets NONE, and a tap on clip switches straight to
        // CLIP.
        editView.setMode(editView.getMode() == mode ? EditMode.NONE : mode);
        updateModeUI();
    }

    /**
     * The doodle button is checked and the sub-options are visible only in DOODLE mode; the clip
     * bar is shown only in CLIP mode.
     */
    private void updateModeUI() {
        EditMode mode = editView.getMode();
        opt.rbDoodle.setChecked(mode == EditMode.DOODLE);
        opt.layoutOpSub.setVisibility(mode == EditMode.DOODLE ? View.VISIBLE : View.GONE);
        binding.vsOp.setDisplayedChild(mode == EditMode.CLIP ? OP_CLIP : OP_NORMAL);
    }

    /**
     * The dialog and its binding are created once and captured by the listeners. Done clears the
     * field so the next opening starts empty, and text that is blank after trimming adds nothing.
     * Cancel only dismisses, so typed text stays for the next opening.
     */
    private void showTextDialog() {
        if (textDialog == null) {
            EditTextDialogBinding text = EditTextDialogBinding.inflate(getLayoutInflater());
            textDialog = new Dialog(this, R.style.TextEditDialog);
            textDialog.setContentView(text.getRoot());
            // The view's selected flag holds the background choice, and done reads it back when it
            // adds the text.
            text.enableBgBtn.setOnClickListener(v -> {
                v.setSelected(!v.isSelected());
                text.enableBgBtn.setImageResource(v.isSelected() ? R.mipmap.ic_draw_bg : R.mipmap.ic_draw_bg_none);
            });
            text.tvCancel.setOnClickListener(v -> textDialog.dismiss());
            text.tvDone.setOnClickListener(v -> {
                String value = text.etText.getText().toString().trim();
                if (!value.isEmpty()) {
                    editView.addStickerText(value, text.cgColors.getCheckColor(), text.enableBgBtn.isSelected());
                }
                text.etText.setText("");
                textDialog.dismiss();
            });
        }
        textDialog.show();
    }

    /**
     * Built once as a full-width dialog anchored to the bottom. The tab strip follows the pager's
     * pages and shows their icons, and the backspace button only closes the drawer.
     */
    private void showEmojiDrawer() {
        if (emojiDialog == null) {
            EmojiDrawerBinding drawer = EmojiDrawerBinding.inflate(getLayoutInflater());
            emojiDialog = new Dialog(this, R.style.BottomDialog);
            emojiDialog.setContentView(drawer.getRoot());
            Window window = emojiDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            drawer.emojiPager.setAdapter(new EmojiPagerAdapter());
            drawer.tabs.setViewPager(drawer.emojiPager);
            drawer.backspace.setOnClickListener(v -> emojiDialog.dismiss());
        }
        emojiDialog.show();
    }

    /** One grid of emoji per category; a tap puts the emoji on the picture as a white text. */
    private class EmojiPagerAdapter extends PagerAdapter implements PagerSlidingTabStrip.IconTabProvider {
        @Override
        public int getCount() {
            return EMOJIS.length;
        }

        @Override
        public int getPageIconResId(int position) {
            return EMOJI_TABS[position];
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            EmojiGridLayoutBinding grid = EmojiGridLayoutBinding.inflate(getLayoutInflater(), container, true);
            // Each default list row is restyled: centred, with no padding and 28 sp text.
            grid.emoji.setAdapter(new ArrayAdapter<String>(HpImgEditorActivity.this, android.R.layout.simple_list_item_1, EMOJIS[position]) {
                @NonNull
                @Override
                public View getView(int index, View convertView, @NonNull ViewGroup parent) {
                    TextView item = (TextView) super.getView(index, convertView, parent);
                    item.setGravity(Gravity.CENTER);
                    item.setPadding(0, 0, 0, 0);
                    item.setTextSize(28);
                    return item;
                }
            });
            grid.emoji.setOnItemClickListener((parent, view, index, id) -> {
                // The position captured from instantiateItem selects the row and the tapped index
                // selects the emoji, which goes on the picture with no background.
                editView.addStickerText(EMOJIS[position][index], Color.WHITE, false);
                emojiDialog.dismiss();
            });
            return grid.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * The folder is the public Pictures directory plus PictureEditor's relative path, and the file
     * name carries the current millisecond count. saved becomes true only if the folder exists or
     * can be created and compress reports success without an IOException. On failure a toast
     * appears and the editor stays open. On success the file is scanned so galleries list it, and
     * its path is returned as the result.
     */
    private void save() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                PictureEditor.getInstance().getRelativeSavePath());
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        Bitmap result = editView.saveBitmap();
        boolean saved = false;
        if (folder.isDirectory() || folder.mkdirs()) {
            try (OutputStream out = new FileOutputStream(file)) {
                saved = result.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                saved = false;
            }
        }
        if (!saved) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        Toast.makeText(this, "已保存到" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK, new Intent().putExtra(RESULT_IMAGE_SAVE_PATH, file.getAbsolutePath()));
        finish();
    }
}
