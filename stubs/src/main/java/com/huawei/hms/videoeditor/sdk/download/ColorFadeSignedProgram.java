// Stand-in for a GLSL program of the video-editor SDK's renderers (the HMS Video Editor SDK and its shaders
// are not served; no GL pipeline here): keeps the values set and gives attribute slots 0 and 1.
package com.huawei.hms.videoeditor.sdk.download;

public class ColorFadeSignedProgram extends ColorFadeProgram {
}
