/*
 * Decodes parts of Android's binary resource format from a ByteBuffer. readStringPool turns a
 * string pool chunk into an AttributeSet whose values array holds each string at its index.
 * readValue turns one typed value record into a ResourceValue subtype, using that pool for string
 * values. readLength decodes the one- or two-byte lengths used by UTF-8 pool entries. Both readers
 * advance the buffer, so callers must position it at the record first.
 */
package rock.paper.scissors;

import android.util.TypedValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class BinaryResourceParser {
	public static final Charset UTF8 = Charset.forName("UTF-8");

	/**
	 * Reads a string pool. It reads stringCount offsets, then reads each string at its offset as UTF-8
	 * when flag 0x100 is set and as UTF-16 otherwise. It always ends at startingPosition plus
	 * bodySize().
	 */
	public static AttributeSet readStringPool(ByteBuffer buffer, ResourceEntryHeader resourceEntryHeader) {
		long startingPosition = buffer.position();
		int[] offsets = new int[resourceEntryHeader.stringCount];
		if (resourceEntryHeader.stringCount > 0) {
			for (int i = 0; i < resourceEntryHeader.stringCount; ++i) {
				// Each offset is relative to the start of the string data, not to the chunk.
				offsets[i] = buffer.getInt();
			}
		}
		boolean isUTF8 = (resourceEntryHeader.flags & 0x100L) != 0L;
		// stringsStart is counted from the chunk start, which lies headerSize bytes before
		// startingPosition; e.g. stringsStart 60, startingPosition 128, headerSize 28 gives 160.
		long stringPoolStart = resourceEntryHeader.stringsStart + startingPosition - resourceEntryHeader.headerSize;
		TextTranslator.seekTo(buffer, stringPoolStart);
		StringOffsetEntry[] stringOffsets = new StringOffsetEntry[resourceEntryHeader.stringCount];
		for (int i = 0; i < stringOffsets.length; ++i) {
			int offset = offsets[i];
			StringOffsetEntry pair = new StringOffsetEntry();
			pair.index = i;
			// The mask reads the stored offset as unsigned, so a raw 0x80000000 adds 2147483648
			// instead of a negative amount.
			pair.offset = stringPoolStart + (0xFFFFFFFFL & offset);
			stringOffsets[i] = pair;
		}
		AttributeSet stringPool = new AttributeSet(resourceEntryHeader.stringCount, 1);
		// Starting at -1 means the first entry is never treated as a repeat. Only consecutive
		// entries in index order with equal offsets reuse a string.
		long lastOffset = -1L;
		String lastStringValue = null;
		String stringValue;
		for (int i = 0; i < stringOffsets.length; ++i) {
			StringOffsetEntry pair = stringOffsets[i];
			long offset = pair.offset;
			int index = pair.index;
			// identical offsets share the previously decoded string
			if (offset == lastOffset) {
				stringPool.values[index] = lastStringValue;
				continue;
			}
			TextTranslator.seekTo(buffer, pair.offset);
			if (isUTF8) {
				// A UTF-8 entry stores its UTF-16 length first and then its byte length; the first
				// is skipped and the second sizes the array.
				readLength(buffer);
				byte[] temp = new byte[readLength(buffer)];
				buffer.get(temp);
				stringValue = new String(temp, UTF8);
				// Skips the terminating zero byte.
				buffer.get();
			}
			else {
				// If the high bit is set, the low 15 bits are the high half of a 31-bit length and
				// the next unit is the low half; e.g. 0x8001 then 0x0002 gives 65538 chars.
				short stringLength = buffer.getShort();
				int charLength = stringLength & 0xFFFF;
				if ((stringLength & 0x8000) != 0) {
					charLength = ((stringLength & 0x7FFF) << 16) + (buffer.getShort() & 0xFFFF);
				}
				StringBuilder stringBuilder = new StringBuilder(charLength);
				for (int k = 0; k < charLength; ++k) {
					stringBuilder.append(buffer.getChar());
				}
				stringValue = stringBuilder.toString();
				// Skips the 16-bit terminator.
				buffer.getShort();
			}
			stringPool.values[index] = stringValue;
			lastStringValue = stringValue;
			lastOffset = pair.offset;
		}
		// Seeking to the body end leaves the buffer past the whole chunk, whatever data follows
		// the last string.
		TextTranslator.seekTo(buffer, startingPosition + resourceEntryHeader.bodySize());
		return stringPool;
	}

	/**
	 * A set high bit marks a two-byte length whose low 7 bits form the high byte; e.g. 0x81 then
	 * 0x05 gives 261.
	 */
	public static int readLength(ByteBuffer buffer) {
		int rawValue = buffer.get() & 0xFF;
		if ((rawValue & 0x80) != 0) {
			return ((rawValue & 0x7F) << 8) + (buffer.get() & 0xFF);
		}
		return rawValue;
	}

	/**
	 * Skips the 16-bit size and the reserved byte, then switches on the type byte. Every type
	 * except TYPE_NULL reads the 32-bit data word; TYPE_NULL returns without consuming it.
	 */
	public static ResourceValue readValue(ByteBuffer buffer, AttributeSet stringTableChunk) {
		buffer.getShort();
		buffer.get();
		short dataType = (short) (buffer.get() & 0xFF);
		switch (dataType) {
			case TypedValue.TYPE_NULL: {
				return NullResourceValue.INSTANCE;
			}
			case TypedValue.TYPE_REFERENCE: {
				int resourceId = buffer.getInt();
				return new ReferenceResourceValue(resourceId);
			}
			case TypedValue.TYPE_STRING: {
				int stringDataIndex = buffer.getInt();
				IndexedStringValue stringValue = null;
				// A negative index returns null instead of a value, so callers must handle null.
				if (stringDataIndex >= 0) {
					stringValue = new IndexedStringValue(stringDataIndex, stringTableChunk);
				}
				return stringValue;
			}
			case TypedValue.TYPE_FRACTION: {
				int fraction = buffer.getInt();
				// The static type of the null argument picks which TypedValueFormatter constructor
				// runs.
				return new TypedValueFormatter(fraction, (EmptyMarker) null);
			}
			case TypedValue.TYPE_DIMENSION: {
				int dimensionInteger = buffer.getInt();
				return new TypedValueFormatter(dimensionInteger, (DimensionUtils) null);
			}
			case TypedValue.TYPE_INT_DEC: {
				int radixInteger = buffer.getInt();
				return new TypedValueFormatter(radixInteger, (Object) null);
			}
			case TypedValue.TYPE_INT_HEX: {
				int hexabinaryInteger = buffer.getInt();
				return new TypedValueFormatter(hexabinaryInteger, (AbstractMarker) null);
			}
			case TypedValue.TYPE_INT_BOOLEAN: {
				int integerBoolean = buffer.getInt();
				return new TypedValueFormatter(integerBoolean);
			}
			// ARGB8 and ARGB4 are handled alike, as are RGB8 and RGB4 below.
			case TypedValue.TYPE_INT_COLOR_ARGB8:
			case TypedValue.TYPE_INT_COLOR_ARGB4: {
				int colorInteger = buffer.getInt();
				return new HexFormattedValue(colorInteger, 8);
			}
			case TypedValue.TYPE_INT_COLOR_RGB8:
			case TypedValue.TYPE_INT_COLOR_RGB4: {
				int colorInteger = buffer.getInt();
				return new HexFormattedValue(colorInteger, 6);
			}
			// Any other type keeps its raw type code so TypedResourceValue can print it beside the
			// data.
			default: {
				int colorInteger = buffer.getInt();
				return new TypedResourceValue(colorInteger, dataType);
			}
		}
	}
}
