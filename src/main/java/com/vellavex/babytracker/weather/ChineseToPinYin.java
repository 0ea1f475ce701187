/*
 * Turns a string into lowercase pinyin without tone marks by asking pinyin4j for each character's
 * readings and joining the first reading of each with no separator. Characters with no reading
 * pass through unchanged, so digits and Latin letters stay in place.
 */
package com.vellavex.babytracker.weather;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class ChineseToPinYin {

	public static String toPinYin(String chineseWords) {
		char[] chars = new char[chineseWords.length()];

		for (int i = 0; i < chineseWords.length(); i++) {
			chars[i] = chineseWords.charAt(i);
		}

		String[] pinyin = new String[chineseWords.length()];
		HanyuPinyinOutputFormat outputFormat = new HanyuPinyinOutputFormat();
		outputFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		outputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// With WITH_V the letter ü is written as v.
		outputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);

		String output = "";

		for (char c : chars) {
			try {
				// Only the first reading is used, so a character with several readings always gets
				// the same one whatever its context.
				pinyin = PinyinHelper.toHanyuPinyinStringArray(c, outputFormat);
				// A character with no reading, such as a digit or a Latin letter, is kept as it is.
				output += pinyin == null || pinyin.length == 0 ? String.valueOf(c) : pinyin[0];

			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
				// A format error stops the loop, and only the text built up to that point is
				// returned.
				break;
			}
		}

		return output.trim();

	}
	
	public static void main(String[] args){
		System.err.println(ChineseToPinYin.toPinYin("江西婺源"));
	}
}
