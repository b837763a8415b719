/*
 * Maps between adapter positions and sections, given each section's item count: the constructor
 * builds a table of cumulative start positions that both lookups read.
 */
package cn.renberel.app.control;

import android.widget.SectionIndexer;

import java.util.Arrays;

public class SectionPositionIndexer implements SectionIndexer {
	private final String[] sections;

	private final int[] sectionStartPositions;

	private final int totalCount;

	public SectionPositionIndexer(String[] sections, int[] counts, int offset) {
		if (sections == null || counts == null) {
			throw new NullPointerException();
		}
		if (sections.length != counts.length) {
			throw new IllegalArgumentException("The sections and counts arrays must have the same length");
		}

		// The caller's array is kept and edited in place: nulls become empty strings and titles
		// are trimmed.
		this.sections = sections;
		this.sectionStartPositions = new int[counts.length];

		int position = 0;
		// A positive offset shifts every start; counts {3,2,4} with offset 1 give starts {1,4,6}
		// and totalCount 10.
		if (offset > 0) {
			position += offset;
		}
		for (int i = 0; i < counts.length; i++) {
			if (this.sections[i] == null) {
				this.sections[i] = "";
			} else {
				this.sections[i] = this.sections[i].trim();
			}

			this.sectionStartPositions[i] = position;

			position += counts[i];
		}

		this.totalCount = position;
	}

	public Object[] getSections() {
		return this.sections;
	}

	public int getPositionForSection(int i) {
		if (i < 0 || i >= this.sections.length) {
			return -1;
		}

		return this.sectionStartPositions[i];
	}

	public int getSectionForPosition(int position) {
		if (position < 0 || position >= this.totalCount) {
			return -1;
		}

		int index = Arrays.binarySearch(sectionStartPositions, position);

		// Not an exact section start: use the section before the insertion point
		if (index < 0) {
			return -index - 2;
		}

		return index;
	}

	public int getFirstSectionPosition() {
		if (this.sectionStartPositions == null || this.sectionStartPositions.length <= 0) {
			return -1;
		}
		return this.sectionStartPositions[0];
	}
}
