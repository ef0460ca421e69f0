package com.naver.vapp.utils;

import java.util.Comparator;

/**
 * Compares dot-separated versions part by part, number first, then suffix; trailing zero parts
 * count as equal, so "1.0" equals "1".
 */
public class VersionComprator implements Comparator<String>{
	@Override
	public int compare(String lhs, String rhs) {
		VersionTokenizer tokenizer = new VersionTokenizer(lhs);
		VersionTokenizer tokenizerOther = new VersionTokenizer(rhs);

		int number1 = 0;
		int number2 = 0;
		String suffix1 = "";
		String suffix2 = "";

		while (tokenizer.nextToken()) {
			if (!tokenizerOther.nextToken()) {
				// String s1 has more tokens than String s2.
				do {
					number1 = tokenizer.getNumber();
					suffix1 = tokenizer.getSuffix();
					if (number1 != 0 || suffix1.length() != 0) {
						// Non zero number means that, String s1 is greater than String s2.
						// Non zero length suffix means that, String s1 is greater than String s2.
						return 1;
					}
				} while (tokenizer.nextToken());

				// Remaining tokens are all zero. We should assume that they are equal.
				return 0;
			} else {
				number1 = tokenizer.getNumber();
				suffix1 = tokenizer.getSuffix();
				number2 = tokenizerOther.getNumber();
				suffix2 = tokenizerOther.getSuffix();

				if (number1 < number2) {
					// number1 is less than number2. String s2 is greater than String s1.
					return -1;
				}

				if (number1 > number2) {
					// number1 is greater than number2. String s1 is greater than String s2.
					return 1;
				}

				if (suffix1.isEmpty() && suffix2.isEmpty()) {
					// Both suffixes are empty.
					continue;
				}

				// If suffix1 is not empty then String s1 is less than String s2. Otherwise it is the opposite.
				if (suffix1.isEmpty()) {
					return 1;
				} else if (suffix2.isEmpty()) {
					return -1;
				} else {
					// Suffixes that both exist are compared as plain strings, which is case
					// sensitive.
					int result = suffix1.compareTo(suffix2);
					if (result != 0) {
						return result;
					}
				}
			}
		}

		// Handles rhs having more parts than lhs, mirroring the loop above with the sign reversed.
		if (tokenizerOther.nextToken()) {
			do {
				number2 = tokenizerOther.getNumber();
				suffix2 = tokenizerOther.getSuffix();
				if (number2 != 0 || suffix2.length() != 0) {
					// Non zero number means that, String s2 is greater than String s1.
					// Non zero length suffix means that, String s2 is greater than String s1.
					return -1;
				}
			} while (tokenizerOther.nextToken());

			// Remaining tokens are all zero. We should assume that they are equal.
			return 0;
		}

		return 0;
	}
}
