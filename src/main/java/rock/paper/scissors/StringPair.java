/*
 * Immutable pair of strings with field-by-field equality.
 */
package rock.paper.scissors;

public final class StringPair {
	public final String first;
	public final String second;

	public StringPair(String first, String second) {
		this.first = first;
		this.second = second;
	}

	/**
	 * A null field equals only null. A null here against a non-null field fails the checks below,
	 * and the reverse case fails inside equals.
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || this.getClass() != object.getClass()) {
			return false;
		}
		StringPair pair = (StringPair) object;
		if (this.first == null && pair.first != null) {
			return false;
		}
		if (this.second == null && pair.second != null) {
			return false;
		}
		if (this.first != null && !this.first.equals(pair.first)) {
			return false;
		}
		return this.second == null || this.second.equals(pair.second);
	}

	@Override
	public int hashCode() {
		// Combines the two hashes as 31*first+second; it throws NullPointerException if either
		// field is null.
		int result = this.first.hashCode();
		result = 31 * result + this.second.hashCode();
		return result;
	}
}
