/*
 * Reads the key-value pairs stored in an APK's Signing Block. readSigningBlockPairs opens the file
 * read-only, asks SigningBlockParser to locate the block and parse it into a map keyed by integer
 * ID, then closes the file. readPayload picks one entry and copies its bytes, and
 * readPayloadString decodes them as UTF-8. I/O errors and a missing signature block end in null,
 * not an exception.
 */
package com.vallenix.android.common.walle;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

/**
 * 读取签名块键值对中的内容
 */

public final class SigningBlockReader {

    /**
     * 读取APK Signing Block中键为channelId的Payload值(byte[])
     */
    public static byte[] readPayload(File apkFile, int channelId) {
        Map<Integer, ByteBuffer> signingBlockMap = readSigningBlockPairs(apkFile);
        if (signingBlockMap == null) {
            return null;
        }

        // The int key is autoboxed to match the map's Integer keys; an absent key returns null.
        ByteBuffer buffer = signingBlockMap.get(channelId);
        if (buffer == null) {
            return null;
        }
        return toByteArray(buffer);
    }

    /**
     * 读取apkFile中的APK Signing Block 所有{key,value},并存到map中
     */
    public static Map<Integer, ByteBuffer> readSigningBlockPairs(File apkFile) {
        RandomAccessFile apk = null;
        FileChannel fileChannel = null;
        try {
            apk = new RandomAccessFile(apkFile, "r");
            fileChannel = apk.getChannel();

            ByteBuffer buffer = (ByteBuffer) SigningBlockParser.findSigningBlock(fileChannel).getBuffer();
            return SigningBlockParser.parsePairs(buffer);
        } catch (IOException ignored) {
        } catch (SignatureNotFoundException ignored) {
        } finally {
            // Both resources are closed on every path, the channel before the file; failures while
            // closing are ignored.
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }

            if (apk != null) {
                try {
                    apk.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached only after one of the caught exceptions.
        return null;
    }

    /**
     * 将Buffer转为byte[]
     */
    public static byte[] toByteArray(ByteBuffer buffer) {
        // Needs an array-backed buffer, since array() throws for direct or read-only ones. With
        // arrayOffset 0, position 8 and limit 20 it copies the 12 bytes at indexes 8 to 19,
        // leaving the buffer's position unchanged.
        byte[] arr = buffer.array();
        int off = buffer.arrayOffset();
        return Arrays.copyOfRange(arr, off + buffer.position(), off + buffer.limit());
    }

    /**
     * 读取APK Signing Block中键为channelId的Payload值(String)
     */
    public static String readPayloadString(File apkFile, int channelId) {
        String channelInfo = null;

        byte[] channelData = readPayload(apkFile, channelId);
        if (channelData != null) {
            try {
                // Every Java platform must support UTF-8, so the catch is not expected to run; if
                // it did, null would be returned.
                channelInfo = new String(channelData, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return channelInfo;
    }
}
