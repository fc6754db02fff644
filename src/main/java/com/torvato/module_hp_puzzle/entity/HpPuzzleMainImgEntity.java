package com.torvato.module_hp_puzzle.entity;

/**
 * A template preview: the drawable shown, the photo count and the index of its layout in
 * PuzzleUtils.getPuzzleLayouts(count).
 */
public class HpPuzzleMainImgEntity {
    /**
     * Holds the drawable's resource id as an int.
     */
    private final int imgUrl;
    private final int type;
    /**
     * Only valid below getPuzzleLayouts(type).size(), the list this index is taken from.
     */
    private final int typePosition;

    public HpPuzzleMainImgEntity(int imgUrl, int type, int typePosition) {
        this.imgUrl = imgUrl;
        this.type = type;
        this.typePosition = typePosition;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public int getType() {
        return type;
    }

    public int getTypePosition() {
        return typePosition;
    }
}
