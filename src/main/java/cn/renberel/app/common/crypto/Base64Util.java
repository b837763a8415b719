/*
 * Encodes bytes to standard Base64 text ('A'–'Z', 'a'–'z', '0'–'9', '+', '/', with '=' padding and
 * no line breaks) and decodes it back. The static block fills both lookup tables once. Encode
 * takes three bytes per step and decode takes four characters per step, and each handles the last,
 * possibly partial group separately. Decode strips whitespace first and signals malformed input by
 * returning null.
 */
package cn.renberel.app.common.crypto;

public final class Base64Util {
	private static char PAD_CHAR = '=';
	/**
	 * Indexed by a character code below 128, it holds the 6-bit value 0–63, or -1 for characters
	 * outside the alphabet, including '='.
	 */
	private static byte[] DECODE_TABLE = new byte[128];
	private static char[] ENCODE_TABLE = new char[64];
	private static final int BASE64_ALPHABET_SIZE = 64;
	private static final int BITS_PER_QUARTET = 4;
	private static final int BITS_PER_BYTE = 8;
	private static final int BITS_PER_PAIR = 16;
	private static final int BITS_PER_TRIPLET = 24;
	private static final int NEG_BYTE_MASK = -128;
	private static final int ASCII_SIZE = 128;

	static {
		// 构建解码表（非Base64字符为-1）与编码表
		int i;
		for (i = 0; i < 128; ++i) {
			DECODE_TABLE[i] = -1;
		}

		for (i = 'Z'; i >= 'A'; --i) {
			DECODE_TABLE[i] = (byte) (i - 'A');
		}

		for (i = 'z'; i >= 'a'; --i) {
			DECODE_TABLE[i] = (byte) (i - 'a' + 26);
		}

		for (i = '9'; i >= '0'; --i) {
			DECODE_TABLE[i] = (byte) (i - '0' + 52);
		}

		DECODE_TABLE['+'] = 62;
		DECODE_TABLE['/'] = 63;

		for (i = 0; i <= 25; ++i) {
			ENCODE_TABLE[i] = (char) ('A' + i);
		}

		int tableIndex = 26;

		int offset;
		for (offset = 0; tableIndex <= 51; ++offset) {
			ENCODE_TABLE[tableIndex] = (char) ('a' + offset);
			++tableIndex;
		}

		tableIndex = 52;

		for (offset = 0; tableIndex <= 61; ++offset) {
			ENCODE_TABLE[tableIndex] = (char) ('0' + offset);
			++tableIndex;
		}

		// 43 and 47 are the character codes of '+' and '/', mirroring the DECODE_TABLE entries.
		ENCODE_TABLE[62] = 43;
		ENCODE_TABLE[63] = 47;
	}

	private static boolean isWhiteSpace(char octect) {
		return octect == 32 || octect == 13 || octect == 10 || octect == 9;
	}

	private static boolean isPad(char octect) {
		return octect == PAD_CHAR;
	}

	/**
	 * The < 128 test keeps the table index in range; char is unsigned, so it cannot be negative.
	 */
	private static boolean isData(char octect) {
		return octect < 128 && DECODE_TABLE[octect] != -1;
	}

	/**
	 * Null gives null and an empty array gives ""; otherwise the output has 4 * ceil(n / 3)
	 * characters, so 4 bytes give 8.
	 */
	public static String encode(byte[] binaryData) {
		if (binaryData == null) {
			return null;
		} else {
			int lengthDataBits = binaryData.length * 8;
			if (lengthDataBits == 0) {
				return "";
			} else {
				// The remainder in bits is 0, 8 or 16, meaning zero, one or two bytes are left
				// after the full triplets.
				int fewerThan24bits = lengthDataBits % 24;
				int numberTriplets = lengthDataBits / 24;
				int numberQuartet = fewerThan24bits != 0 ? numberTriplets + 1
						: numberTriplets;
				char[] encodedData = new char[numberQuartet * 4];

				int i = 0;
				int encodedIndex = 0;

				int dataIndex;
				byte k;
				byte l;
				byte b2;
				byte k1;
				byte l1;
				byte b21;
				byte val1;
				for (dataIndex = 0; dataIndex < numberTriplets; ++dataIndex) {
					k = binaryData[i++];
					l = binaryData[i++];
					b2 = binaryData[i++];
					k1 = (byte) (l & 15);
					l1 = (byte) (k & 3);
					// Shifting a negative byte copies its sign bit, so the XOR clears those copied
					// bits and the cast leaves 0–63; 0xFF >> 2 is -1, and after ^ 192 and the cast
					// it becomes 63. For "Man" (0x4D 0x61 0x6E) the four indexes are 19, 22, 5 and
					// 46, giving "TWFu".
					b21 = (k & -128) == 0 ? (byte) (k >> 2) : (byte) (k >> 2 ^ 192);
					val1 = (l & -128) == 0 ? (byte) (l >> 4) : (byte) (l >> 4 ^ 240);
					byte b1 = (b2 & -128) == 0 ? (byte) (b2 >> 6) : (byte) (b2 >> 6 ^ 252);
					encodedData[encodedIndex++] = ENCODE_TABLE[b21];
					encodedData[encodedIndex++] = ENCODE_TABLE[val1 | l1 << 4];
					encodedData[encodedIndex++] = ENCODE_TABLE[b1 | k1 << 2];
					encodedData[encodedIndex++] = ENCODE_TABLE[b2 & 63];
				}

				// With one byte left, it yields two characters, the second holding 4 zero bits,
				// followed by "=="; "M" encodes as "TQ==".
				if (fewerThan24bits == 8) {
					k = binaryData[i];
					l1 = (byte) (k & 3);
					b21 = (k & -128) == 0 ? (byte) (k >> 2) : (byte) (k >> 2 ^ 192);
					encodedData[encodedIndex++] = ENCODE_TABLE[b21];
					encodedData[encodedIndex++] = ENCODE_TABLE[l1 << 4];
					encodedData[encodedIndex++] = PAD_CHAR;
					encodedData[encodedIndex++] = PAD_CHAR;
				} else if (fewerThan24bits == 16) {
					// With two bytes left, it yields three characters, the last holding 2 zero
					// bits, followed by one '='.
					byte b11 = binaryData[i];
					k = binaryData[i + 1];
					l1 = (byte) (k & 15);
					l = (byte) (b11 & 3);
					b21 = (b11 & -128) == 0 ? (byte) (b11 >> 2) : (byte) (b11 >> 2 ^ 192);
					val1 = (k & -128) == 0 ? (byte) (k >> 4) : (byte) (k >> 4 ^ 240);
					encodedData[encodedIndex++] = ENCODE_TABLE[b21];
					encodedData[encodedIndex++] = ENCODE_TABLE[val1 | l << 4];
					encodedData[encodedIndex++] = ENCODE_TABLE[l1 << 2];
					encodedData[encodedIndex++] = PAD_CHAR;
				}

				return new String(encodedData);
			}
		}
	}

	/**
	 * Returns null for null input, a stripped length not divisible by 4, a non-alphabet character,
	 * padding outside the last quartet, or padding over non-zero bits; whitespace-only input gives
	 * an empty array.
	 */
	public static byte[] decode(String encoded) {
		if (encoded == null) {
			return null;
		} else {
			char[] base64Data = encoded.toCharArray();
			int len = removeWhiteSpace(base64Data);
			if (len % 4 != 0) {
				return null;
			} else {
				int numberQuadruple = len / 4;
				if (numberQuadruple == 0) {
					return new byte[0];
				} else {
					byte[] decodedData = new byte[numberQuadruple * 3];
					int encodedIndex = 0;
					int dataIndex = 0;

					int i2;
					byte b1;
					byte b2;
					// Every quartet but the last must be four data characters, and each quartet
					// gives three bytes.
					for (i2 = 0; i2 < numberQuadruple - 1; ++i2) {
						char b4 = base64Data[dataIndex++];
						char b31 = base64Data[dataIndex++];
						char b30 = base64Data[dataIndex++];
						char b3 = base64Data[dataIndex++];
						if (!isData(b4) || !isData(b31) || !isData(b30)
								|| !isData(b3)) {
							return null;
						}

						b1 = DECODE_TABLE[b4];
						b2 = DECODE_TABLE[b31];
						byte b3l = DECODE_TABLE[b30];
						byte b4l = DECODE_TABLE[b3];
						decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
						decodedData[encodedIndex++] = (byte) ((b2 & 15) << 4 | b3l >> 2 & 15);
						decodedData[encodedIndex++] = (byte) (b3l << 6 | b4l);
					}

					char b41 = base64Data[dataIndex++];
					char secondChar = base64Data[dataIndex++];
					if (!isData(b41) || !isData(secondChar)) {
						return null;
					} else {
						byte b11 = DECODE_TABLE[b41];
						byte b21 = DECODE_TABLE[secondChar];
						char b32 = base64Data[dataIndex++];
						char fourthChar = base64Data[dataIndex++];
						byte[] tmp;
						if (isData(b32) && isData(fourthChar)) {
							byte thirdValue = DECODE_TABLE[b32];
							byte fourthValue = DECODE_TABLE[fourthChar];
							decodedData[encodedIndex++] = (byte) (b11 << 2 | b21 >> 4);
							decodedData[encodedIndex++] = (byte) ((b21 & 15) << 4 | thirdValue >> 2 & 15);
							decodedData[encodedIndex++] = (byte) (thirdValue << 6 | fourthValue);
							return decodedData;
						} else if (isPad(b32) && isPad(fourthChar)) {
							// With "==" only 8 bits are real, so the second value's low 4 bits
							// must be zero: "TQ==" (19, 16) yields 19 << 2 | 16 >> 4 = 77, while
							// "TR==" is rejected. Here encodedIndex equals i2 * 3, the first free
							// slot of the trimmed copy.
							if ((b21 & 15) != 0) {
								return null;
							} else {
								tmp = new byte[i2 * 3 + 1];
								System.arraycopy(decodedData, 0, tmp, 0, i2 * 3);
								tmp[encodedIndex] = (byte) (b11 << 2 | b21 >> 4);
								return tmp;
							}
						} else if (!isPad(b32) && isPad(fourthChar)) {
							b1 = DECODE_TABLE[b32];
							// With a single '=', 16 bits are real, so the third value's low 2 bits
							// must be zero.
							if ((b1 & 3) != 0) {
								return null;
							} else {
								tmp = new byte[i2 * 3 + 2];
								System.arraycopy(decodedData, 0, tmp, 0, i2 * 3);
								tmp[encodedIndex] = (byte) (b11 << 2 | b21 >> 4);
								tmp[encodedIndex + 1] = (byte) ((b21 & 15) << 4 | b1 >> 2 & 15);
								return tmp;
							}
						} else {
							return null;
						}
					}
				}
			}
		}
	}

	/**
	 * Moves the non-whitespace characters to the front of the same array, keeping their order, and
	 * returns their count; null gives 0.
	 */
	private static int removeWhiteSpace(char[] data) {
		if (data == null) {
			return 0;
		} else {
			int newSize = 0;
			int len = data.length;

			for (int i = 0; i < len; ++i) {
				if (!isWhiteSpace(data[i])) {
					data[newSize++] = data[i];
				}
			}

			return newSize;
		}
	}
}
