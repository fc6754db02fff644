// Stand-in for the vachel PictureEditor library's global settings (not served by any registry): the save folder and the clip rectangle's margins the editor reads (the zoom limits are taken, not used).
package com.vachel.editor;

public class PictureEditor {
    private static final PictureEditor INSTANCE = new PictureEditor();

    private String relativeSavePath = "PictureEditor";
    private int clipRectMarginBottom;
    private int clipRectMarginNormal;

    public static PictureEditor getInstance() {
        return INSTANCE;
    }

    /** How far the picture may be zoomed; this stand-in shows it fitted and does not zoom. */
    public PictureEditor setMaxScale(float maxScale) {
        return this;
    }

    /** How far a sticker may grow over its first size; stickers here keep their first size. */
    public PictureEditor setMaxStickerScale(float maxStickerScale) {
        return this;
    }

    /** The folder under the shared Pictures folder the edited pictures are saved in. */
    public PictureEditor setRelativeSavePath(String relativeSavePath) {
        this.relativeSavePath = relativeSavePath;
        return this;
    }

    public String getRelativeSavePath() {
        return relativeSavePath;
    }

    /** Room left under the picture while it is clipped (the clip bar sits there). */
    public PictureEditor setClipRectMarginBottom(int margin) {
        this.clipRectMarginBottom = margin;
        return this;
    }

    public int getClipRectMarginBottom() {
        return clipRectMarginBottom;
    }

    /** Room left on the other sides while the picture is clipped. */
    public PictureEditor setClipRectMarginNormal(int margin) {
        this.clipRectMarginNormal = margin;
        return this;
    }

    public int getClipRectMarginNormal() {
        return clipRectMarginNormal;
    }
}
