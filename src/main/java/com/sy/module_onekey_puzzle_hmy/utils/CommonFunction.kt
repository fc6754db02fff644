/*
 * Reads a whole asset or local file into a String by copying it in 4 KB chunks into an in-memory
 * buffer.
 */
package com.sy.module_onekey_puzzle_hmy.utils

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

object CommonFunction {
    /**
     * 从Assets中读取文本文件内容
     */
    @Throws(IOException::class)
    fun getAssetsJson(context: Context, fileName: String): String {
        val inputStream: InputStream = context.assets.open(fileName)
        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024*4)
        var len : Int
        // read returns how many bytes it filled, so only that many are written. -1 ends the loop.
        while (inputStream.read(buffer).also { len = it } != -1){
            outputStream.write(buffer,0,len)
        }
        val data = outputStream.toByteArray()
        // Decodes explicitly as UTF-8.
        return String(data, Charsets.UTF_8)
    }

    /**
     * 读取本地文件的json内容
     */
    fun getFileJson(fileName: String): String {
        // An open failure throws FileNotFoundException to the caller, since nothing here catches
        // it.
        val inputStream = FileInputStream(fileName)
        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024*4)
        var len : Int
        while (inputStream.read(buffer).also { len = it } != -1){
            outputStream.write(buffer,0,len)
        }
        val data = outputStream.toByteArray()
        // String(data) decodes with the platform default charset, unlike getAssetsJson.
        return String(data)
    }
}
