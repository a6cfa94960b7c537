/*
 * Tests BinaryResourceParser's string-pool and value reading, ReferenceResourceValue's choice
 * among a table's configs, and ArgumentMatcher. Buffers are built by hand in little-endian order.
 * The 28-byte header area is left zeroed, because the test passes the header's fields in a
 * ResourceEntryHeader. Each value test encodes an 8-byte record (size, a zero byte, type, data)
 * and compares the text that format gives.
 */
package rock.paper.scissors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

import org.junit.Test;

public class BinaryResourceParserTest {
	/**
	 * Size of the header area. The offsets start here, and the strings start 4 bytes per offset
	 * later.
	 */
	private static final int HEADER = 28;

	/** A string pool chunk: its header, then the offsets, then the encoded strings. */
	private static ByteBuffer pool(int[] offsets, byte[] strings) {
		// For three offsets and 10 string bytes, the strings start at 28 + 12 = 40 and the buffer
		// holds 40 + 10 + 4 = 54 bytes.
		int stringsStart = HEADER + 4 * offsets.length;
		ByteBuffer buffer = ByteBuffer.allocate(stringsStart + strings.length + 4).order(ByteOrder.LITTLE_ENDIAN);
		buffer.position(HEADER);
		for (int offset : offsets) {
			buffer.putInt(offset);
		}
		buffer.put(strings);
		// Left at the first offset, where readStringPool starts reading.
		buffer.position(HEADER);
		return buffer;
	}

	private static AttributeSet read(ByteBuffer buffer, int count, int flags) {
		// The chunk size is the buffer's capacity, so the position checks after reading confirm
		// that the parser ends at the chunk's end, past the 4 trailing bytes.
		ResourceEntryHeader header = new ResourceEntryHeader(count, flags, HEADER + 4 * count, HEADER, buffer.capacity());
		return BinaryResourceParser.readStringPool(buffer, header);
	}

	@Test
	public void readsUtf8AndUtf16Pools() {
		// UTF-8: char count, byte count, bytes, NUL; the third offset repeats the first.
		byte[] utf8 = {2, 2, 'h', 'i', 0, 1, 2, (byte) 0xC3, (byte) 0xA9, 0};
		// Offsets count from the strings' start: 0 is "hi", 5 comes just after its 5 bytes, and
		// the repeated 0 must give "hi" again. Flag 0x100 selects UTF-8.
		ByteBuffer buffer = pool(new int[] {0, 5, 0}, utf8);
		assertArrayEquals(new String[] {"hi", "é", "hi"}, read(buffer, 3, 0x100).values);
		assertEquals(buffer.capacity(), buffer.position());

		// UTF-16: "ok" with a one-short length, then "x" with the two-short length 0x8000 0x0001.
		byte[] utf16 = {2, 0, 'o', 0, 'k', 0, 0, 0, 0, (byte) 0x80, 1, 0, 'x', 0, 0, 0};
		// "ok" takes 2 + 4 + 2 = 8 bytes, hence offset 8. For "x", 0x8000 has its high bit set, so
		// the length is ((0x8000 & 0x7FFF) << 16) | 0x0001 = 1.
		buffer = pool(new int[] {0, 8}, utf16);
		assertArrayEquals(new String[] {"ok", "x"}, read(buffer, 2, 0).values);
		assertEquals(buffer.capacity(), buffer.position());
	}

	@Test
	public void readLengthTakesOneOrTwoBytes() {
		assertEquals(127, BinaryResourceParser.readLength(ByteBuffer.wrap(new byte[] {0x7F, 0x05})));
		// Below 0x80 the first byte is the length itself. With the high bit set, a second byte
		// follows: (0x01 << 8) | 0x05 = 261.
		assertEquals(261, BinaryResourceParser.readLength(ByteBuffer.wrap(new byte[] {(byte) 0x81, 0x05})));
	}

	private static ResourceValue value(int type, int data, AttributeSet pool) {
		ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
		// flip() leaves the buffer at the size field, where readValue starts.
		buffer.putShort((short) 8).put((byte) 0).put((byte) type).putInt(data).flip();
		return BinaryResourceParser.readValue(buffer, pool);
	}

	@Test
	public void readValueRendersEachType() {
		// Kind 1 makes a string pool, so values[0] is the string that type 3 with data 0 points
		// at.
		AttributeSet pool = new AttributeSet(1, 1);
		pool.values[0] = "text";
		assertEquals("@null", value(0, 0, pool).format(null, null));
		assertEquals("resourceId:0x7f010002", value(1, 0x7f010002, pool).format(null, null));
		assertEquals("text", value(3, 0, pool).format(null, null));
		// For a string index of -1, readValue returns null instead of a value.
		assertNull(value(3, -1, pool));
		// 0x1001 decodes as unit 1 (dip), radix 0 and mantissa 0x10, giving 16.0.
		assertEquals("16.0dip", value(5, 0x1001, pool).format(null, null));
		// Unit 0 is a plain fraction, and radix 3 scales the mantissa 0x400000 by 2^-23 to 0.5,
		// shown as 50.0%.
		assertEquals("50.0%", value(6, 0x40000030, pool).format(null, null));
		assertEquals("-5", value(16, -5, pool).format(null, null));
		assertEquals("0xff", value(17, 255, pool).format(null, null));
		assertEquals("true", value(18, -1, pool).format(null, null));
		assertEquals("false", value(18, 0, pool).format(null, null));
		// Types 28 and 30 keep eight hex digits and types 29 and 31 keep six, so 0xff112233 loses
		// its ff and 0xabc is zero-padded.
		assertEquals("#ff112233", value(28, 0xff112233, pool).format(null, null));
		assertEquals("#00000abc", value(30, 0xabc, pool).format(null, null));
		assertEquals("#112233", value(29, 0xff112233, pool).format(null, null));
		assertEquals("#000abc", value(31, 0xabc, pool).format(null, null));
		// Type 4, not otherwise covered here, prints as {type:data} with the data unsigned, so -1
		// shows as 4294967295.
		assertEquals("{4:4294967295}", value(4, -1, pool).format(null, null));
	}

	/**
	 * Builds one config's value of the entry title in package com.example. A null locale keeps
	 * EMPTY_LOCALE, the default config.
	 */
	private static ResourceChunkSet chunkSet(Locale locale, int qualifier, String text) {
		ResourceConfig config = new ResourceConfig();
		if (locale != null) {
			config.locale = locale;
		}
		config.qualifier = qualifier;
		AttributeSet pool = new AttributeSet(1, 1);
		pool.values[0] = text;
		return new ResourceChunkSet(new ResourceHeader("com.example"), config, new ResourceEntry("title", new IndexedStringValue(0, pool)));
	}

	@Test
	public void referenceResolvesToTheBestLocale() {
		ResourceTable table = new ResourceTable();
		table.addChunkSet(0x7f020000L, chunkSet(null, 0, "default"));
		table.addChunkSet(0x7f020000L, chunkSet(Locale.FRENCH, 0, "fr"));
		table.addChunkSet(0x7f020000L, chunkSet(Locale.US, 0, "en-US"));
		table.addChunkSet(0x7f020000L, chunkSet(Locale.ENGLISH, 0, "en"));
		ReferenceResourceValue reference = new ReferenceResourceValue(0x7f020000);
		// Locale.US matches en-US exactly, UK falls back to the language-only en, and German has
		// no match and takes the default. With no locale the entry's name is given, with no table
		// or an unknown id the raw id is printed, and framework ids resolve even without a table.
		assertEquals("en-US", reference.format(table, Locale.US));
		assertEquals("en", reference.format(table, Locale.UK));
		assertEquals("default", reference.format(table, Locale.GERMAN));
		assertEquals("@com.example/title", reference.format(table, null));
		assertEquals("resourceId:0x7f020000", reference.format(null, Locale.US));
		assertEquals("resourceId:0x7f030000", new ReferenceResourceValue(0x7f030000).format(table, Locale.US));
		assertEquals("@android:style/Theme.NoTitleBar", new ReferenceResourceValue(android.R.style.Theme_NoTitleBar).format(null, null));
	}

	@Test
	public void qualifiersRankAboveLocaleScore() {
		ResourceTable table = new ResourceTable();
		table.addChunkSet(1L, chunkSet(Locale.US, 0, "en-US"));
		table.addChunkSet(1L, chunkSet(Locale.GERMAN, 0xFFFE, "ranked low"));
		table.addChunkSet(1L, chunkSet(Locale.GERMAN, 5, "qualified"));
		// The entry with qualifier 5 beats both the exact en-US match with qualifier 0 and the
		// entry with 0xFFFE.
		assertEquals("qualified", new ReferenceResourceValue(1).format(table, Locale.US));

		table = new ResourceTable();
		table.addChunkSet(1L, chunkSet(Locale.GERMAN, 0xFFFF, "ranked low"));
		// A lone candidate with qualifier 0xFFFF, asked for with a null locale, still yields the
		// entry's name rather than the raw id.
		assertEquals("@com.example/title", new ReferenceResourceValue(1).format(table, null));
	}

	@Test
	public void argumentsMatchParameterTypes() {
		Class[] types = {int.class, CharSequence.class};
		// A primitive int parameter takes a boxed Integer but not null, reference parameters take
		// null, the counts must match, and an Integer does not match long.
		assertTrue(ArgumentMatcher.matches(types, new Object[] {1, "s"}));
		assertTrue(ArgumentMatcher.matches(types, new Object[] {1, null}));
		assertFalse(ArgumentMatcher.matches(types, new Object[] {1}));
		assertFalse(ArgumentMatcher.matches(types, new Object[] {null, "s"}));
		assertFalse(ArgumentMatcher.matches(types, new Object[] {1, 2}));
		assertFalse(ArgumentMatcher.matches(new Class[] {long.class}, new Object[] {1}));
	}
}
