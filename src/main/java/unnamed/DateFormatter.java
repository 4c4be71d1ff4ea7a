/*
 * Formats a year, month and day as display strings.
 */
package unnamed;

/**
 * 时间日期格式化
 */
public interface DateFormatter {

    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
