/*
 * Holds the app's display text as public static, non-final fields: the title, the start-up prompt,
 * the month names, the day initials and the out-of-range navigation message. When CalendarRenderer
 * is initialized, it copies the month and day-initial strings into its own arrays. Changing these
 * fields after that point does not reach those arrays.
 */
package app;

public final class AppStrings {
    public static String appTitle = "Calender for 2012-14";

    // Asks the user to check the phone date
    public static String welcomeMessage = "Please check";
    public static String phoneDateMessage = "Your phone date.";
    
    //Month Names
    public static String monthJanuary ="January";
    public static String monthFebruary = "February";
    public static String monthMarch = "March";
    public static String monthApril = "April";
    public static String monthMay = "May";
    public static String monthJune = "June";
    public static String monthJuly = "July";
    public static String monthAugust = "August";
    public static String monthSeptember = "September";
    public static String monthOctober = "October";
    public static String monthNovember = "November";
    public static String monthDecember = "December";

    //WEEK NAMES
    public static String dayInitialM = "M";
    /**
     * Used for both Tuesday and Thursday; dayInitialS likewise serves both Saturday and Sunday.
     */
    public static String dayInitialT = "T";
    public static String dayInitialW = "W";
    public static String dayInitialF = "F";
    public static String dayInitialS = "S";

    //Navigational string
    public static String msgOnlyYears = "Only 2012, 2013 and 2014";
    public static String msgAvailable = "calendar is available.         ";
    public static String msgBlankLine = "                                                ";

    public static int updateCounter = 0;
}
