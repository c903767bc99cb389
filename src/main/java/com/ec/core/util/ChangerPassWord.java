/*
 * Command-line tool that changes one password entry in a property file. It asks on standard input
 * until PropertyChangeUtil accepts the original value for the given key. It then asks twice for a
 * new value until both entries match, and passes that value to encodingPropertyInFile. Typing !!
 * at any prompt ends the program.
 */
package com.ec.core.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * <B>Title:Changer Password For Property File</B>
 */
public class ChangerPassWord {

	public static void main(String[] args) {

		// Exactly two arguments are required, the file path and the property key; any other count
		// exits with status -1.
		if (2 != args.length) {
			System.out.println("Must with arguments [absolute file path] [parameter name]");
			System.exit(-1);

		}
		final String fileName = args[0];
		final String key = args[1];
		try {
			File file = new File(fileName);
			PropertyChangeUtil pcu = new PropertyChangeUtil(file);

			BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, "GBK"));

			System.out.println("Input symbol !! for exiting system.");

			// get old password
			while (true) {
				System.out.print("please input original password:");

				String in = reader.readLine().trim();
				// check runs before authorization, so !! exits the program instead of being tested
				// as a password.
				check(in);

				if (pcu.authorized(key, in)) {
					break;
				}
				System.out.println("Wrong password !");
			}
			// get new password
			String psw1;
			while (true) {
				System.out.print("please input new password:");
				String in = reader.readLine().trim();
				check(in);
				psw1 = in;

				System.out.print("please input new password again:");
				in = reader.readLine().trim();
				check(in);

				// A mismatch starts the pair of prompts over, so the first entry must be typed
				// again too.
				if (psw1.equals(in)) {
					break;
				}
				System.out.println("new passwords confusion!");
			}
			// change password by encode function
			pcu.encodingPropertyInFile(psw1);

			System.out.println("Password in property file be changed successfully!");
		} catch (Exception e) {

			System.err.println("Fail...");

			e.printStackTrace();
			System.exit(-1);
		}
	}

	private static void check(String in) {
		if ("!!".equalsIgnoreCase(in)) {
			System.out.println("Closing ...");
			System.exit(0);
		}
	}
}
