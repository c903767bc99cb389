/*
 * Expands flagged placeholders such as ${name} by scanning the string one character at a time.
 * Each begin marker pushes the text before it onto one stack, and the character just before the
 * marker, used as the flag type, onto a parallel stack. Nested placeholders therefore resolve
 * innermost first, and an inner value becomes part of the outer name. Flags whose type is listed
 * in flagTypes are replaced through the FlagParms callback; all other flags are rebuilt as text.
 */
package com.ec.core.util.param;

import com.ec.core.util.StringUtil;

import java.util.Stack;

public class FlagAnalyze {

	private char FLAG_BEGIN = '{';
	private char FLAG_END = '}';

	public FlagAnalyze() {
	}

	public FlagAnalyze(char begin, char end) {
		this.FLAG_BEGIN = begin;
		this.FLAG_END = end;
	}

	/**
	 * Trace with "a${x}b", types "$" and a callback returning "V". The buffer reaches "a$", and
	 * the brace takes type "$" with prefix "a". Then 'x' fills the buffer, the closing brace
	 * yields "aV", and 'b' gives "aVb", which is returned as a string.
	 */
	public Object parseFlagString(String flagString, String flagTypes,
			FlagParms parms) {
		Stack flagStack = new Stack();
		Stack strStack = new Stack();
		char[] flags = flagString.toCharArray();
		FlagResult flagResult = new FlagResult();
		for (char flag : flags) {
			if (flag == this.FLAG_BEGIN) {
				// 当为开始标记时
				Flag fg = new Flag(StringUtil
						.right(flagResult.toString(), 1), String
						.valueOf(flag));
				flagStack.push(fg);
				strStack.push(StringUtil.left(flagResult.toString(),
						flagResult.length() - 1));
				flagResult.clearBuffer();
			} else if (flag == this.FLAG_END) {
				// A closing marker with no open flag stays as literal text.
				if (flagStack.empty()) {
					flagResult.append(this.FLAG_END);
					continue;
				}
				Flag fg = (Flag) flagStack.pop();
				String temp = (String) strStack.pop();
				if (checkFlag(fg.type, flagTypes)) {
					Object obj = parms.getParams(fg.type, flagResult
							.toString());
					// Only the latest substitution is remembered, and a null value is appended as
					// the text "null".
					flagResult.setResult(obj);
					flagResult.clearBuffer();
					flagResult.insert(0, temp);
					flagResult.append(obj);
				} else {
					flagResult.insert(0, fg.type + this.FLAG_BEGIN);
					flagResult.insert(0, temp);
					flagResult.append(this.FLAG_END);
				}

			} else {
				flagResult.append(flag);
			}
		}
		putStack(flagStack, strStack, flagResult);

		// The raw object is returned only when the buffer's length equals its string form's
		// length. For example, "${x}" alone returns the callback's object itself.
		return (flagResult.getResult() != null && flagResult.toString().length() == flagResult.getResult().toString().length()) ? flagResult.getResult()
				: flagResult.toString();
	}

	private boolean checkFlag(String s, String flags) {
		String flag = StringUtil.right(s, 1);
		return StringUtil.indexOfAny(flags, flag) != -1;
	}

	/**
	 * Unclosed begin markers are put back as literal text, innermost first, each preceded by its
	 * saved prefix.
	 */
	private void putStack(Stack flagStack, Stack strStack,FlagResult flagResult) {
		while (!flagStack.empty()) {
			Flag fg = (Flag) flagStack.pop();
			flagResult.insert(0, fg.type + fg.flag);
			flagResult.insert(0, (String) strStack.pop());
		}
	}

	private class Flag {
		Flag(String type, String flag) {
			this.type = type;
			this.flag = flag;
		}

		String type;
		String flag;

		public String toString() {
			return this.flag;
		}
	}

	private class FlagResult {

		private Object obj;
		private StringBuffer sb = new StringBuffer();

		FlagResult() {
		}

		Object getResult() {
			return this.obj;
		}

		void setResult(Object obj) {
			this.obj = obj;
		}

		void clearBuffer() {
			this.sb.delete(0, this.sb.length());
		}

		void append(char str) {
			this.sb.append(str);
		}

		void insert(int offset, char b) {
			this.sb.insert(offset, b);
		}

		void insert(int offset, String b) {
			this.sb.insert(offset, b);
		}

		void append(Object str) {
			this.sb.append(str);
		}

		public String toString() {
			return this.sb.toString();
		}

		public int length() {
			return this.sb.length();
		}
	}

	public static void main1(String[] args) {
		FlagAnalyze fl = new FlagAnalyze();
		String pastr = "function ${name} _checkbox_setValue(arg){#{name}...";
		Object obj1 = fl.parseFlagString(pastr, "#%$", new FlagParms() {

			public Object getParams(String type, String name) {
				if (type.equals("%")) {
					return name.equals("abctest") ? "beijing" : "is fail.";
				}
				if (type.equals("#")) {
					return name.equals("name") ? "test" : "is fail.";
				}
				if (type.equals("$")) {
					return name.equals("name") ? "testbokc" : "is ok";
				}
				return null;
			}
		});
		System.out.println(obj1);
		System.out.println("\0");

	}

	public static void main(String[] args) {
		FlagAnalyze fl = new FlagAnalyze('{', '}');
		String pastr = "test..${help}'/>";
		fl.parseFlagString(pastr, "$", new FlagParms() {

			public Object getParams(String type, String name) {
				System.out.println(type + ":" + name);
				return null;
			}
		});
	}
}
