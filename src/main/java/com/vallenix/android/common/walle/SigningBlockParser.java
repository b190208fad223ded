package com.vallenix.android.common.walle;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 解析 APK Signing Block：它紧挨在 zip 中央目录之前，以 "APK Sig Block 42" 结尾，内容是 (id, value) 键值对。
 */
public final class SigningBlockParser {
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final long MAGIC_LO = 0x20676953204b5041L;
    private static final long MAGIC_HI = 0x3234206b636f6c42L;

    public static final class SigningBlock {
        private final ByteBuffer buffer;

        SigningBlock(ByteBuffer buffer) {
            this.buffer = buffer;
        }

        public ByteBuffer getBuffer() {
            return buffer;
        }
    }

    public static SigningBlock findSigningBlock(FileChannel channel) throws IOException, SignatureNotFoundException {
        long size = channel.size();
        int tail = (int) Math.min(size, 0xffff + 22);
        ByteBuffer end = read(channel, size - tail, tail);
        long centralDirOffset = -1;
        for (int i = tail - 22; i >= 0; i--) {
            if (end.getInt(i) == EOCD_SIGNATURE) {
                centralDirOffset = end.getInt(i + 16) & 0xffffffffL;
                break;
            }
        }
        if (centralDirOffset < 32) {
            throw new SignatureNotFoundException("no zip end of central directory");
        }
        ByteBuffer footer = read(channel, centralDirOffset - 24, 24);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new SignatureNotFoundException("no APK Signing Block");
        }
        long blockSize = footer.getLong(0);
        long start = centralDirOffset - blockSize - 8;
        if (blockSize < 24 || start < 0) {
            throw new SignatureNotFoundException("bad APK Signing Block size " + blockSize);
        }
        return new SigningBlock(read(channel, start, (int) (blockSize + 8)));
    }

    /** 块内 8 字节长度头之后、24 字节尾部之前的键值对 */
    public static Map<Integer, ByteBuffer> parsePairs(ByteBuffer block) {
        Map<Integer, ByteBuffer> pairs = new LinkedHashMap<>();
        int position = 8;
        int limit = block.capacity() - 24;
        while (position + 12 <= limit) {
            long length = block.getLong(position);
            if (length < 4 || position + 8 + length > limit) {
                break;
            }
            int id = block.getInt(position + 8);
            ByteBuffer value = ByteBuffer.wrap(block.array(), position + 12, (int) length - 4).slice();
            pairs.put(id, value);
            position += 8 + (int) length;
        }
        return pairs;
    }

    private static ByteBuffer read(FileChannel channel, long offset, int length) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
        channel.read(buffer, offset);
        buffer.flip();
        return buffer;
    }
}
