/*
 * Keeps a fixed list of candidate system font paths, an emoji font path and one static default
 * font path that every caller shares. getAvailableFontFiles checks the candidate list against the
 * file system each time it is called. locateFontFile resolves a font reference in this order: an
 * asset directory, a direct file, then a file extracted under the app's files directory. If none
 * of these match, it returns the current default. setDefaultFontFile resolves the default through
 * AssetBeanAnalyer and then passes it, with the emoji path, to WordEngine, so the word engine and
 * locateFontFile's fallback both use the same value.
 */
package com.huawei.hms.videoeditor.sdk.engine.word;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.common.agc.AgcConfig;
import com.huawei.hms.videoeditor.sdk.download.LogBuilder;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.sdk.v1.AssetBeanAnalyer;

import java.io.File;
import java.util.Arrays;

public class FontFileManager {
    /**
     * Candidate fonts, kept in priority order; getAvailableFontFiles keeps this order in its
     * result, and any path may be missing on a given device.
     */
    private static final String[] fontFilePaths = {
        "/system/fonts/Roboto-Medium.ttf", "/system/fonts/HarmonyOS.ttf", "/system/fonts/ComingSoon.ttf",
        "/system/fonts/DancingScript-Regular.ttf", "/system/fonts/CarroisGothicSC-Regular.ttf",
        "/system/fonts/SourceSansPro-Regular.ttf", "/system/fonts/NotoNaskhArabic-Regular.ttf",
        "/system/fonts/HarmonyOSNaskhArabic.ttf", "/system/fonts/NotoSansEthiopic-Regular.ttf",
        "/system/fonts/NotoSansHebrew-Regular.ttf", "/system/fonts/NotoSansThai-Regular.ttf",
        "/system/fonts/NotoSansArmenian-Regular.otf", "/system/fonts/NotoSansGeorgian-Medium.otf",
        "/system/fonts/NotoSansDevanagari-Medium.otf", "/system/fonts/NotoSansGujarati-Regular.ttf",
        "/system/fonts/NotoSansGurmukhi-Regular.ttf", "/system/fonts/NotoSansTamil-Medium.otf",
        "/system/fonts/NotoSansMalayalam-Medium.otf", "/system/fonts/NotoSansBengali-Medium.otf",
        "/system/fonts/NotoSansTelugu-Regular.ttf", "/system/fonts/NotoSansKannada-Regular.ttf",
        "/system/fonts/NotoSansOriya-Regular.ttf", "/system/fonts/NotoSansSinhala-Medium.otf",
        "/system/fonts/NotoSerifKhmer-Regular.otf", "/system/fonts/NotoSansLao-Regular.ttf",
        "/system/fonts/NotoSerifMyanmar-Regular.otf", "/system/fonts/SmartZawgyi.ttf",
        "/system/fonts/NotoSansThaana-Regular.ttf", "/system/fonts/NotoSansCham-Regular.ttf",
        "/system/fonts/NotoSansAhom-Regular.otf", "/system/fonts/NotoSansAdlam-Regular.ttf",
        "/system/fonts/NotoSansAvestan-Regular.ttf", "/system/fonts/NotoSansBalinese-Regular.ttf",
        "/system/fonts/NotoSansBamum-Regular.ttf", "/system/fonts/NotoSansBatak-Regular.ttf",
        "/system/fonts/NotoSansBrahmi-Regular.ttf", "/system/fonts/NotoSansBuginese-Regular.ttf",
        "/system/fonts/NotoSansBuhid-Regular.ttf", "/system/fonts/NotoSansCanadianAboriginal-Regular.ttf",
        "/system/fonts/NotoSansCarian-Regular.ttf", "/system/fonts/NotoSansChakma-Regular.otf",
        "/system/fonts/NotoSansCherokee-Regular.ttf", "/system/fonts/NotoSansCoptic-Regular.ttf",
        "/system/fonts/NotoSansCuneiform-Regular.ttf", "/system/fonts/NotoSansCypriot-Regular.ttf",
        "/system/fonts/NotoSansDeseret-Regular.ttf", "/system/fonts/NotoSansEgyptianHieroglyphs-Regular.ttf",
        "/system/fonts/NotoSansElbasan-Regular.otf", "/system/fonts/NotoSansGlagolitic-Regular.ttf",
        "/system/fonts/NotoSansGothic-Regular.ttf", "/system/fonts/NotoSansHanunoo-Regular.ttf",
        "/system/fonts/NotoSansImperialAramaic-Regular.ttf", "/system/fonts/NotoSansInscriptionalPahlavi-Regular.ttf",
        "/system/fonts/NotoSansInscriptionalParthian-Regular.ttf", "/system/fonts/NotoSansJavanese-Regular.ttf",
        "/system/fonts/NotoSansKaithi-Regular.ttf", "/system/fonts/NotoSansKayahLi-Regular.ttf",
        "/system/fonts/NotoSansKharoshthi-Regular.ttf", "/system/fonts/NotoSansLepcha-Regular.ttf",
        "/system/fonts/NotoSansLimbu-Regular.ttf", "/system/fonts/NotoSansLinearB-Regular.ttf",
        "/system/fonts/NotoSansLisu-Regular.ttf", "/system/fonts/NotoSansLycian-Regular.ttf",
        "/system/fonts/NotoSansLydian-Regular.ttf", "/system/fonts/NotoSansMandaic-Regular.ttf",
        "/system/fonts/NotoSansMeeteiMayek-Regular.ttf", "/system/fonts/NotoSansNewTaiLue-Regular.ttf",
        "/system/fonts/NotoSansNKo-Regular.ttf", "/system/fonts/NotoSansOgham-Regular.ttf",
        "/system/fonts/NotoSansOlChiki-Regular.ttf", "/system/fonts/NotoSansOldItalic-Regular.ttf",
        "/system/fonts/NotoSansOldPersian-Regular.ttf", "/system/fonts/NotoSansOldSouthArabian-Regular.ttf",
        "/system/fonts/NotoSansOldTurkic-Regular.ttf", "/system/fonts/NotoSansOsage-Regular.ttf",
        "/system/fonts/NotoSansOsmanya-Regular.ttf", "/system/fonts/NotoSansPhoenician-Regular.ttf",
        "/system/fonts/NotoSansRejang-Regular.ttf", "/system/fonts/NotoSansRunic-Regular.ttf",
        "/system/fonts/NotoSansSamaritan-Regular.ttf", "/system/fonts/NotoSansSaurashtra-Regular.ttf",
        "/system/fonts/NotoSansShavian-Regular.ttf", "/system/fonts/NotoSansSundanese-Regular.ttf",
        "/system/fonts/NotoSansSylotiNagri-Regular.ttf", "/system/fonts/NotoSansSyriacEstrangela-Regular.ttf",
        "/system/fonts/NotoSansSyriacEastern-Regular.ttf", "/system/fonts/NotoSansSyriacWestern-Regular.ttf",
        "/system/fonts/NotoSansTagalog-Regular.ttf", "/system/fonts/NotoSansTagbanwa-Regular.ttf",
        "/system/fonts/NotoSansTaiTham-Regular.ttf", "/system/fonts/NotoSansTaiViet-Regular.ttf",
        "/system/fonts/NotoSansTibetan-Regular.ttf", "/system/fonts/NotoSansTifinagh-Regular.ttf",
        "/system/fonts/NotoSansUgaritic-Regular.ttf", "/system/fonts/NotoSansVai-Regular.ttf",
        "/system/fonts/NotoSansSymbols-Regular-Subsetted.ttf", "/system/fonts/HwFont.ttf",
        "/system/fonts/HwChinese-Medium.ttf", "/system/fonts/HwHant-Medium.ttf",
        "/system/fonts/HarmonyOSHans.ttf", "/system/fonts/NotoSansCJK-Regular.ttc",
        "/system/fonts/NotoSansSymbols-Regular-Subsetted2.ttf", "/system/fonts/NotoSansTaiLe-Regular.ttf",
        "/system/fonts/NotoSansYi-Regular.ttf", "/system/fonts/NotoSansMongolian-Regular.ttf",
        "/system/fonts/NotoSansPhagsPa-Regular.ttf", "/system/fonts/NotoSansAnatolianHieroglyphs-Regular.otf",
        "/system/fonts/NotoSansBassaVah-Regular.otf", "/system/fonts/NotoSansBhaiksuki-Regular.otf",
        "/system/fonts/NotoSansHatran-Regular.otf", "/system/fonts/NotoSansLinearA-Regular.otf",
        "/system/fonts/NotoSansManichaean-Regular.otf", "/system/fonts/NotoSansMarchen-Regular.otf",
        "/system/fonts/NotoSansMeroitic-Regular.otf", "/system/fonts/NotoSansMiao-Regular.otf",
        "/system/fonts/NotoSansMro-Regular.otf", "/system/fonts/NotoSansMultani-Regular.otf",
        "/system/fonts/NotoSansNabataean-Regular.otf", "/system/fonts/NotoSansNewa-Regular.otf",
        "/system/fonts/NotoSansOldNorthArabian-Regular.otf", "/system/fonts/NotoSansOldPermic-Regular.otf",
        "/system/fonts/NotoSansPahawhHmong-Regular.otf", "/system/fonts/NotoSansPalmyrene-Regular.otf",
        "/system/fonts/NotoSansPauCinHau-Regular.otf", "/system/fonts/NotoSansSharada-Regular.otf",
        "/system/fonts/NotoSansSoraSompeng-Regular.otf"
    };
    /**
     * Not checked for existence here; it goes to WordEngine together with the default font in
     * setDefaultFontFile.
     */
    private static String emojiFontPath = "/system/fonts/NotoColorEmoji.ttf";
    /**
     * Stays empty until setDefaultFontFile is called, so locateFontFile returns an empty path for
     * unresolved fonts before then.
     */
    private static String defaultFontFile = "";

    public static String getDefaultFontFile() {
        return defaultFontFile;
    }

    public static String getEmojiFontPath() {
        return emojiFontPath;
    }

    /**
     * Fills a scratch array of the full candidate length with the paths that exist, packing them
     * to the front, then trims it; for example, if only the first and fifth candidates exist,
     * count ends at 2 and a two-element array comes back in list order. Each call repeats the file
     * checks and logs one warning per missing path.
     */
    public static String[] getAvailableFontFiles() {
        String[] fontFiles = new String[fontFilePaths.length];
        int count = 0;
        for (int i = 0; i < fontFilePaths.length; i++) {
            // isFile is false for both missing paths and directories, so a directory at a
            // candidate path is skipped too.
            if (new File(fontFilePaths[i]).isFile()) {
                fontFiles[count++] = fontFilePaths[i];
            } else {
                SmartLog.w("FontFileManager",
                    LogBuilder.newStringBuilder("font file not exists, path=").append(fontFilePaths[i]).toString());
            }
        }
        // Drops the unused null tail; when no candidate exists, count is 0 and the result is an
        // empty array rather than null.
        return Arrays.copyOfRange(fontFiles, 0, count);
    }

    /**
     * Tries the most specific interpretation first: a directory is treated as an asset bundle, an
     * existing file is returned unchanged, and otherwise the name is looked up among extracted
     * files before the default is used.
     */
    public static String locateFontFile(String font) {
        File fontFile = new File(font);
        if (fontFile.isDirectory()) {
            // The returned path comes from the asset description inside the directory, not from
            // the directory path itself.
            return AssetBeanAnalyer.create(font).getAssetPath();
        }
        if (fontFile.isFile()) {
            return font;
        }
        // Inserts a separator after the files directory but not between the storage subdirectory
        // and font, so the font string is appended directly to the subdirectory text.
        String extractFile = HVEEditorLibraryApplication.getContext().getFilesDir() + File.separator
            + AgcConfig.getInstance().getStorageSubDir() + font;
        if (new File(extractFile).isFile()) {
            return extractFile;
        }
        return defaultFontFile;
    }

    /**
     * Assigns the resolved path to the static field before calling WordEngine, so the engine and
     * later locateFontFile fallbacks receive the same resolved value rather than the raw argument.
     */
    public static void setDefaultFontFile(String defaultFontFile) {
        FontFileManager.defaultFontFile = AssetBeanAnalyer.create(defaultFontFile).getAssetPath();
        WordEngine.setDefaultFonts(FontFileManager.defaultFontFile, emojiFontPath);
    }
}
