package com.google.android.material.color;

import java.util.Comparator;

/**
 * Shrunk helper: the byte layout of the resource table that material's color harmonization writes
 * (ColorResourcesTableCreator in material, whose members are private there). typeId is the color type
 * id; the byte[] methods write values little-endian, as the table wants them.
 */
public final class ColorTableBytes {
    public static byte typeId;

    /** Color resources in the order of their entry ids. */
    public static final Comparator BY_ENTRY_ID = new Comparator() {
        @Override
        public int compare(Object first, Object second) {
            return ((ColorTableResource) first).entryId - ((ColorTableResource) second).entryId;
        }
    };

    public static byte[] shortBytes(short value) {
        return new byte[]{(byte) (value & 255), (byte) ((value >> 8) & 255)};
    }

    public static byte[] charBytes(char value) {
        return new byte[]{(byte) (value & 255), (byte) ((value >> 8) & 255)};
    }

    public static byte[] intBytes(int value) {
        return new byte[]{(byte) (value & 255), (byte) ((value >> 8) & 255), (byte) ((value >> 16) & 255), (byte) ((value >> 24) & 255)};
    }

    /** UTF-16: the char count, the chars, then two zero chars' worth of bytes ending the string. */
    public static byte[] utf16Bytes(String value) {
        char[] chars = value.toCharArray();
        byte[] bytes = new byte[chars.length * 2 + 4];
        byte[] length = shortBytes((short) chars.length);
        bytes[0] = length[0];
        bytes[1] = length[1];
        for (int i = 0; i < chars.length; i++) {
            byte[] charBytes = charBytes(chars[i]);
            bytes[i * 2 + 2] = charBytes[0];
            bytes[i * 2 + 3] = charBytes[1];
        }
        bytes[bytes.length - 2] = 0;
        bytes[bytes.length - 1] = 0;
        return bytes;
    }

    /** UTF-8: the length twice (chars, then bytes), the bytes, then a zero byte. */
    public static byte[] utf8Bytes(String value) {
        byte[] raw = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        byte length = (byte) raw.length;
        byte[] bytes = new byte[raw.length + 3];
        System.arraycopy(raw, 0, bytes, 2, length);
        bytes[0] = length;
        bytes[1] = length;
        bytes[bytes.length - 1] = 0;
        return bytes;
    }

}
