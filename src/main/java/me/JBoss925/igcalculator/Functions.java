/*
 * Parses two strings as doubles with Double.valueOf and applies one arithmetic operator to them,
 * for use by the command handler in Main.
 */
package me.JBoss925.igcalculator;

// Each operation returns null when an input is not a number
public class Functions {

	/**
	 * Both arguments are parsed before any arithmetic, so an unparsable second argument also gives
	 * null even when the first one is a valid number.
	 */
	public Double multiply(String number1, String number2) {
		try { Double number1d = Double.valueOf(number1);
		Double number2d = Double.valueOf(number2);
		return number1d * number2d;
		}
		catch(NumberFormatException exception) {	
		return null;
		}
	}
	public Double add(String number1, String number2) {
		try { Double number1d = Double.valueOf(number1);
		Double number2d = Double.valueOf(number2);
		return number1d + number2d;
		}
		catch(NumberFormatException exception) {	
		return null;
		}
	}
	public Double subtract(String number1, String number2) {
		try { Double number1d = Double.valueOf(number1);
		Double number2d = Double.valueOf(number2);
		return number1d - number2d;
		}
		catch(NumberFormatException exception) {	
		return null;
		}
	}
	/**
	 * Double division never throws, so a zero divisor gives Infinity or NaN instead of null, and
	 * callers show that as an ordinary result.
	 */
	public Double divide(String number1, String number2) {
		try { Double number1d = Double.valueOf(number1);
		Double number2d = Double.valueOf(number2);
		return number1d / number2d;
		}
		catch(NumberFormatException exception) {	
		return null;
		}
	
	}
}
