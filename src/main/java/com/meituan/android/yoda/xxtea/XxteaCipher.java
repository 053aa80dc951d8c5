/*
 * Encrypts and decrypts bytes with XXTEA over 32-bit words, with overloads that take UTF-8 strings
 * or Base64 text. Each path runs in the same order: padKey fixes the key at 16 bytes, toIntArray
 * packs bytes little-endian into ints, encodeWords or decodeWords runs the rounds in place, and
 * toByteArray unpacks the words. Encryption appends the plaintext byte count as an extra word.
 * Decryption reads that word back to drop the padding and returns null when the count doesn't fit.
 */
package com.meituan.android.yoda.xxtea;

import java.io.UnsupportedEncodingException;

/**
 * XXTEA 算法.<br/>
 */
public final class XxteaCipher {

  /**
   * Round function: mixes the neighbours y and z with sum and the key word picked by (p & 3) ^ e,
   * so key must hold at least four ints.
   */
  private static int mix(int sum, int y, int z, int p, int e, int key[]) {
    return (z >>>5 ^ y <<2) + (y >>>3 ^ z <<4) ^ (sum^y) + (key[p &3 ^ e] ^ z);
  }

  private XxteaCipher() {
  }

  /**
   * Empty data comes back as the same array. L bytes become ceil(L/4) words plus one length word,
   * e.g. 5 bytes give 3 words, which is 12 bytes of output.
   */
  public static byte[] encrypt(byte[] data, byte[] key) {
    byte[] ret = data;
    if (ret.length==0) {
        return ret;
    }
    int key2[] = toIntArray(padKey(key), false);
    int data2[] = toIntArray(data, true);
    int data3[] = encodeWords(data2, key2);
    ret = toByteArray(data3, false);
    return ret;
  }

  public static byte[] encrypt(String data, byte[] key) {
    byte[] result = null;
    try {
      // Every Java platform must support UTF-8, so this catch is not expected to leave result
      // null.
      result = encrypt(data.getBytes("UTF-8"), key);
    } catch (UnsupportedEncodingException ignored) {
    }
    return result;
  }

  public static byte[] encrypt(byte[] data, String key) {
    byte[] result = null;
    try {
      result = encrypt(data, key.getBytes("UTF-8"));
    } catch (UnsupportedEncodingException ignored) {
    }
    return result;
  }

  public static byte[] encrypt(String data, String key) {
    byte[] result = null;
    try {
      result = encrypt(data.getBytes("UTF-8"), key.getBytes("UTF-8"));
    } catch (UnsupportedEncodingException ignored) {
    }
    return result;
  }

  public static String encryptToBase64(byte[] data, byte[] key) {
    byte[] result = encrypt(data, key);
    return result == null ? null : Base64.encode(result);
  }

  public static String encryptToBase64(String data, byte[] key) {
    byte[] result = encrypt(data, key);
    return result == null ? null : Base64.encode(result);
  }

  public static String encryptToBase64(byte[] data, String key) {
    byte[] result = encrypt(data, key);
    return result == null ? null : Base64.encode(result);
  }

  public static String encryptToBase64(String data, String key) {
    byte[] result = encrypt(data, key);
    return result == null ? null : Base64.encode(result);
  }

  public static byte[] decrypt(byte[] data, byte[] key) {
    byte[] ret = data;
    if (ret.length==0) return ret;
    int key2[] = toIntArray(padKey(key), false);
    // No length word is appended here: the ciphertext's last word already holds it, and
    // toByteArray checks it after the rounds.
    int data2[] = toIntArray(data, false);
    int data3[] = decodeWords(data2, key2);
    ret = toByteArray(data3, true);
    return ret;
  }

  public static byte[] decrypt(byte[] data, String key) {
    byte[] result = null;
    try {
      result = decrypt(data, key.getBytes("UTF-8"));
    } catch (UnsupportedEncodingException ignored) {
    }
    return result;
  }

  public static byte[] decrypt(String data, byte[] key) {
    // The string is Base64 text of the ciphertext, not raw UTF-8.
    return decrypt(Base64.decode(data), key);
  }

  public static byte[] decrypt(String data, String key) {
    return decrypt(Base64.decode(data), key);
  }

  public static String decryptToString(byte[] data, byte[] key) {
    String result = null;
    try {
      // Null when the decrypted length word doesn't fit the ciphertext size.
      byte[] encrypted = decrypt(data, key);
      if (encrypted != null) {
        result = new String(encrypted, "UTF-8");
      }
    } catch (UnsupportedEncodingException ignored) {
    }
    return result;
  }

  public static String decryptToString(byte[] data, String key) {
    String result = null;
    try {
      byte[] encrypted = decrypt(data, key);
      if (encrypted != null) {
        result = new String(encrypted, "UTF-8");
      }
    } catch (UnsupportedEncodingException ignored) {
    }
    return result;
  }

  public static String decryptToString(String data, byte[] key) {
    String result = null;
    try {
      byte[] encrypted = decrypt(Base64.decode(data), key);
      if (encrypted != null) {
        result = new String(encrypted, "UTF-8");
      }
    } catch (UnsupportedEncodingException ignored) {
    }
    return result;
  }

  public static String decryptToString(String data, String key) {
    String result = null;
    try {
      byte[] encrypted = decrypt(Base64.decode(data), key);
      if (encrypted != null) {
        result = new String(encrypted, "UTF-8");
      }
    } catch (UnsupportedEncodingException ignored) {
    }
    return result;
  }

  /**
   * Added to sum in each encoding round and removed in each decoding round. Because it is odd, its
   * multiples reach 0 mod 2^32 only after exactly q subtractions, which ends the loop in
   * decodeWords.
   */
  private static final int DELTA = 0x9e3779b9;

  /**
   * Arrays with fewer than two words are returned untouched. The round count is q = 6 + 52/(n+1)
   * for n+1 words, e.g. 3 words give 23 rounds. Each round updates word p from its right neighbour
   * and the already updated left word, then wraps to update the last word from word 0.
   */
  private static int[] encodeWords(int vi[], int k[]) {
      int n = vi.length - 1;
      if (n < 1) {
          return vi;
      }
      int z = vi[n];
      int sum = 0;
      int y;
      int q = 6 + 52 / (n + 1);
      int e;
      int p;
      while (q-- > 0) {
          sum += DELTA;
          e = sum >>> 2 & 3;
          for (p = 0; p < n; p++) {
              y = vi[p + 1];
              z = vi[p] += mix(sum, y, z, p, e, k);
          }
          y = vi[0];
          z = vi[n] += mix(sum, y, z, p, e, k);
      }
      return vi;
  }

  /**
   * Reverses encodeWords in place: sum starts at q * DELTA and falls by DELTA per round, with
   * words updated from last to first. The word count must therefore equal the one encryption used.
   */
  private static int[] decodeWords(int vi[], int k[]) {
      int n = vi.length - 1;
      if (n < 1) {
          return vi;
      }
      int z;
      int y = vi[0];
      int q = 6 + 52 / (n + 1);
      int sum = q * DELTA;
      int e;
      int p;
      while (sum != 0) {
          e = sum >>> 2 & 3;
          for (p = n; p > 0; p--) {
              z = vi[p - 1];
              y = vi[p] -= mix(sum, y, z, p, e, k);
          }
          z = vi[n];
          y = vi[0] -= mix(sum, y, z, p, e, k);
          sum -= DELTA;
      }
      return vi;
  }

  /**
   * Shorter keys are zero-padded and longer ones are cut to their first 16 bytes; an exact 16-byte
   * key is used as is.
   */
  private static byte[] padKey(byte[] key) {
    byte[] key4 = key;
    if (key4.length!=16) {
      key4 = new byte[16];
      if (key.length<16) {
        System.arraycopy(key,0,key4,0,key.length);
      } else {
        System.arraycopy(key,0,key4,0,16);
      }
    }
    return key4;
  }

  /**
   * Convert the byte array to an int array.
   * @param data bytes
   * @param includeLength append the byte count as the last int
   * @return ints
   */
  private static int[] toIntArray(byte[] data, boolean includeLength) {
      // Rounds up, e.g. 5 bytes need 2 words.
      int n = (((data.length & 3) == 0) ? (data.length >>> 2) : ((data.length >>> 2) + 1));
      int result[];
      if (includeLength) {
          result = new int[n + 1];
          result[n] = data.length;
      } else {
          result = new int[n];
      }
      int len = data.length;
      for (int i = 0; i < len; ++i) {
          // Byte i goes to word i/4 at bit 8*(i%4), e.g. byte 5 lands in bits 8-15 of word 1;
          // bytes past the data stay 0.
          result[i >>> 2] |= (0x000000ff & data[i]) << ((i & 3) << 3);
      }
      return result;
  }

  /**
   * Convert the int array to a byte array.
   * @param data    ints
   * @param verify read the byte count from the last int and verify it
   * @return bytes, or null if the count is invalid
   */
  private static byte[] toByteArray(int[] data, boolean verify) {
      int n = data.length << 2;

      if (verify) {
          int m = data[data.length - 1];
          n -= 4;
          // The stored count m must leave 0 to 3 padding bytes in the other words: 3 words give n
          // = 8, so m must be 5 to 8.
          if (m < n - 3 || m > n) {
              return null;
          }
          n = m;
      }
      byte[] result = new byte[n];
      for (int i = 0; i < n; ++i) {
          result[i] = (byte) ((data[i >>> 2] >>> ((i & 3) << 3)));
      }
      return result;
  }
}
