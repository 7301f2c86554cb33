/*
 * Draws a one-month calendar grid over a month photo and moves the shown date by days or weeks
 * from arrow-key codes. init must run first: it creates the Calendar and fixes the cell and font
 * sizes that setTime, layoutGrid and paintCalendar all read. shiftDays moves timeMillis. When the
 * month changes, it loads that month's image and lays the grid out again. If the year leaves the
 * allowed value, it steps back and clears navigable, which freezes movement and makes
 * paintCalendar show a message box. Text colors come from SettingsScreen.textColorName through
 * applyColor.
 */
package app;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class CalendarRenderer {

    
    /**
     * Indexed directly by Calendar.MONTH (0 to 11), so the order must stay January to December.
     */
    private static String[] monthNames = {
        AppStrings.monthJanuary, AppStrings.monthFebruary, AppStrings.monthMarch,
        AppStrings.monthApril, AppStrings.monthMay, AppStrings.monthJune,
        AppStrings.monthJuly, AppStrings.monthAugust, AppStrings.monthSeptember,
        AppStrings.monthOctober, AppStrings.monthNovember, AppStrings.monthDecember
    };
    /**
     * Monday-first order, which matches the column numbers that firstWeekday returns.
     */
    private static String[] dayInitials = {
        AppStrings.dayInitialM, AppStrings.dayInitialT, AppStrings.dayInitialW,
        AppStrings.dayInitialT, AppStrings.dayInitialF, AppStrings.dayInitialS,
        AppStrings.dayInitialS
    };
    private Image backgroundImage;
    public Image currentImage;
    private int dayOffset = 0;
    private int padding = 1;
    private int gap = 1;
    private int gridColor = 255;
    private Font dayNameFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private Font headerFont = Font.getFont(
            Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
    private Font dateFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private int highlightIndex = 0;
    private int todayColor = 0xffff00;
    private int selectedColor = 0xff0000;
    private int gridWidth = 0;
    private int gridHeight = 0;
    private int headerHeight = 0;
    private int dayNameHeight = 0;
    int cellWidth = 0;
    private int cellHeight = 0;
    private long timeMillis = 0;
    private Calendar calendar = null;
    private int weekCount = 0;
    private int firstWeekday = 0;
    /**
     * The starting value is only a default; layoutGrid overwrites it so the grid sits near the
     * bottom of the screen.
     */
    int gridTop = 200;
    /**
     * Added to every y coordinate in paintCalendar, shifting the header, day names, lines and
     * numbers down together.
     */
    private int textOffset = 23;
    private int yearLimit = 2012;
    /**
     * While false, handleKey and shiftDays ignore input and drawMessage paints its notice;
     * shiftDays clears it.
     */
    boolean navigable = true;
    /**
     * The month number (0 to 11) of the image file "/c1/<n>.jpg" that loadMonthImages reads.
     */
    int monthImageIndex = 0;
    private String currentMonthName = null;
    private int colorR = 0;
    private int colorG = 0;
    private int colorB = 0;
    private int width, height;
    public Image nextImage;
    private Image prevImage;
    private boolean loadingMonth = false;
    private boolean firstPaint = true;

    public CalendarRenderer() {
    }

    /** 
     * Initialize the calendar.
     */
    final void init(Date date, int w, int h) {

        // The Calendar must exist before setTime, which writes into it and derives weekCount from
        // it.
        calendar = Calendar.getInstance();
        width = w;
        height = h;

        System.out.println("date == " + date);

        setTime(date);
        System.out.println("CURRENT MONTH COUNTING>>>>>>>>>>>>+" + calendar.get(Calendar.MONTH));
        currentMonthName = monthNames[calendar.get(Calendar.MONTH)];
        System.out.println("CURRENT MONTH NAME>>>>>>>>>>>>+" + currentMonthName);

        // The background and first month image are loaded only while the static imagesLoaded is
        // false. CalendarScreen resets it before each init.
        if (!imagesLoaded) {
            try {
                backgroundImage = Image.createImage("/Transparent.png");
                // Stretched to the full screen width while keeping its own height.
                backgroundImage = CalendarCanvas.scaleImage(backgroundImage, width, backgroundImage.getHeight());

                currentImage = Image.createImage("/c1/0.jpg");
            } catch (Exception e) {
                e.printStackTrace();
            }

            imagesLoaded = true;
        }

        // For a 240-pixel-wide screen this gives 34-pixel cells, and gridWidth becomes 7 * (34 +
        // 1) + 1 = 246.
        cellWidth = width / 7;

        cellHeight = dateFont.getHeight() + 2 * padding;

        headerHeight = headerFont.getHeight() + 2 * padding;

        dayNameHeight = dayNameFont.getHeight() + 2 * padding;

        gridWidth = (7 * (cellWidth + gap)) + gap;

        // Runs last because it needs weekCount from setTime and the three row heights computed
        // above.
        layoutGrid();

    }

    private void setTime(Date date) {
        timeMillis = date.getTime();
        calendar.setTime(date);

        // Rows needed to hold the leading blank cells plus the days. For example, a 31-day month
        // starting on Sunday (offset 6) gives ceil(37 / 7) = 6 rows.
        weekCount = (int) Math.ceil((firstWeekday() + daysInMonth()) / 7.0);
        System.out.println("weeks are -----------------------" + weekCount);
    }

    private void layoutGrid() {

        // The total height is the header, the day-name row, each week row with its gap line, and
        // one closing gap. gridTop then bottom-aligns the grid, leaving three and a half date-font
        // heights free below it.
        gridHeight = headerHeight + dayNameHeight + (weekCount * (cellHeight + gap)) + gap;

        gridTop = height - gridHeight - ((dateFont.getHeight() * 7/ 2));
    }

    /**
     * Months are zero-based here, so cases 3, 5, 8 and 10 are April, June, September and November.
     * February gets 29 days when the year divides by 4 but not by 100; for example, 2012 gives 29
     * and 2013 gives 28.
     */
    private int daysInMonth() {
        int month = calendar.get(Calendar.MONTH);

        switch (month) {
            case 3:
            case 5:
            case 8:
            case 10:
                return 30;

            case 1:
                if (((calendar.get(Calendar.YEAR) % 4) == 0)
                        && ((calendar.get(Calendar.YEAR) % 100) != 0)) {

                    return 29;
                } else {
                    return 28;
                }
            default:
                return 31;
        }
    }

    private int firstWeekday() {
        //Calendar set to the 1st of the shown month
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        cal.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        cal.set(Calendar.DATE, 1);
        System.out.println("day of week isis &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&" + cal.get(Calendar.DAY_OF_WEEK));
        // Converts DAY_OF_WEEK (Sunday 1 to Saturday 7) to a Monday-first column: Monday 2 maps to
        // 0, Saturday 7 maps to 5, and Sunday 1 maps to 6.
        return (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    /**
     * The negative codes are the left, right, down and up keys. They move the date by 1 day or 7
     * days, and all other codes are ignored.
     */
    public final void handleKey(int keyCode) {
        if (navigable) {
            switch (keyCode) {
                case -3: // left
                    shiftDays(-1);
                    break;
                case -4: // right
                    shiftDays(1);
                    break;
                case -2: // down
                    shiftDays(7);
                    break;
                case -1: // up
                    shiftDays(-7);
                    break;
            }

        }
    }

    private void shiftDays(int delta) {
        if (navigable) {
            int month = calendar.get(Calendar.MONTH);
            // A day is 86400000 ms. The largest step, 7 days, is 604800000, which still fits in
            // int before being widened to long.
            long ms = timeMillis + (delta * 86400000);
            setTime(new Date(ms));

            // Only a change of month triggers an image load and a relayout; moves within the month
            // just redraw the new day.
            if (calendar.get(Calendar.MONTH) != month) {
                monthImageIndex = calendar.get(Calendar.MONTH);
                if (month > calendar.get(Calendar.MONTH)) {

                    // Loading clears both slots and fills only prevImage, so the nextImage guard
                    // is skipped. currentImage takes the new image if the load worked and keeps
                    // the old one if it failed.
                    this.loadMonthImages(-1);
                    if (nextImage != null) {
                        nextImage = currentImage;
                    }
                    if (prevImage != null) {
                        currentImage = prevImage;
                    }
                } else if (month < calendar.get(Calendar.MONTH)) {
                    // Mirror of the backward case: only nextImage is filled, so prevImage stays
                    // null and currentImage takes the new image when it loaded.
                    this.loadMonthImages(1);

                    if (prevImage != null) {
                        prevImage = currentImage;
                    }
                    if (nextImage != null) {
                        currentImage = nextImage;
                    }
                }

                // Needed because the new month may need a different number of week rows.
                layoutGrid();

                // Outside the supported years: step back and block navigation
                if (calendar.get(Calendar.YEAR) != yearLimit && calendar.get(Calendar.YEAR) != 2012) {
                    // The recursive call runs while navigable is still true, so it restores the
                    // previous date, image and layout before navigation is blocked.
                    shiftDays(delta * -1);
                    navigable = false;
                }
            }
        }
    }

    /**
     * Draws only after navigation has been blocked. The light green box is sized from the padded
     * blank line plus 50 pixels and starts three date-font heights above screen center.
     */
    private void drawMessage(Graphics g) {

        String msg[] = new String[3];


        msg[0] = AppStrings.msgOnlyYears;
        msg[1] = AppStrings.msgAvailable;
        msg[2] = AppStrings.msgBlankLine;


        int posx = width / 2 - ((dateFont.stringWidth(msg[2]) / 2) + 20);
        int posy = height / 2 - ((3) * dateFont.getHeight());

        if (!navigable) {
            g.setColor(0x98fb98);
            g.fillRect(posx - 5, posy - 5, dateFont.stringWidth(msg[2]) + 50, (3 * dateFont.getHeight()) + 7);

            g.setColor(0x00);

            for (int i = 0; i < msg.length; i++) {

                g.drawString(msg[i], width / 2, posy,
                        Graphics.HCENTER | Graphics.TOP);

                posy += dateFont.getHeight();
            }
        }
    }

    /**
     * @param direction 1 for nextImage and -1 for previousImage
     */
    final void loadMonthImages(final int direction) {

        // Skip if a load is already in progress
        if (!loadingMonth) {
            // Set before loading so a second call during the load is skipped; it is reset after
            // the load on every path.
            loadingMonth = true;
            try {
                // Both slots are cleared, so after the call only the requested direction's slot
                // can hold an image.
                prevImage = null;
                nextImage = null;

                if (direction == 1) {
                    nextImage =
                            Image.createImage("/c1/" + monthImageIndex + ".jpg");
                } else if (direction == -1) {
                    prevImage =
                            Image.createImage("/c1/" + monthImageIndex + ".jpg");
                }
            } catch (OutOfMemoryError e) {
                System.out.println("OutOfMemoryError = " + e);
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        loadingMonth = false;
    }

    /**
     * Paints in layers, in this order: the month photo, the header band, the day initials, the
     * grid lines, the day numbers and the message. It translates the origin down by the header and
     * day-name heights as it goes and undoes the translation at the end, so every call starts from
     * the same origin.
     */
    public final void paintCalendar(Graphics g) {

        // Replaced on every paint with an italic font; cellHeight was measured in init with the
        // plain small font.
        dateFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_SMALL);
        g.setFont(dateFont);
        //Draw the currentImage on the screen
        if (currentImage != null) {
            g.drawImage(currentImage,
                    width / 2,
                    height / 2,
                    Graphics.HCENTER | Graphics.VCENTER);
        }

        g.setFont(headerFont);

        //Draw the calendar background.
        this.applyColor();
        g.setColor(colorR, colorG, colorB);

        // Drawn at the grid's top edge and centered on the grid's width, three pixels to the left.
        g.drawImage(backgroundImage,
                (gridWidth / 2) - 3,
                 padding + gridTop + textOffset, Graphics.HCENTER | Graphics.TOP);

        g.drawString(monthNames[calendar.get(Calendar.MONTH)] + " " + calendar.get(Calendar.YEAR),
                gridWidth / 2, padding + gridTop +
                textOffset, Graphics.HCENTER | Graphics.TOP);
        g.translate(0, headerHeight);

        this.applyColor();
        g.setColor(colorR, colorG, colorB);
        g.setFont(dayNameFont);
        for (int i = 0; i < 7; i++) {
            // Center of column i; with 34-pixel cells and 1-pixel gaps, column 0 is centered at x
            // = 18.
            int x = gap + ((i) * (cellWidth + gap)) + (cellWidth / 2);


            g.drawString(dayInitials[i % 7], x,
                    padding + gridTop + textOffset,
                    Graphics.HCENTER | Graphics.TOP);
        }

        g.translate(0, dayNameHeight);
        g.setColor(gridColor);

        // weekCount + 1 horizontal lines close the top and bottom of every row; for example, 5
        // rows need 6 lines.
        for (int y = 0; y <= weekCount; y++) {
            g.fillRect(0, (y * (cellHeight + gap)) + gridTop + textOffset, gridWidth, gap);//H line
        }

        // Eight vertical lines bound seven columns. Their height leaves out the header and the
        // day-name row.
        for (int x = 0; x <= 7; x++) {
            g.fillRect((x * (cellWidth + gap)), 0 + gridTop + textOffset,
                    gap, gridHeight - headerHeight - dayNameHeight);//V Line
        }

        int daysInMonth = daysInMonth();

        // Adding 7 before the remainder keeps the column in 0 to 6.
        int firstWeekday = (firstWeekday() + 7) % 7;


        g.setColor(0x00);// Day Text Color. 0x00
        int d = calendar.get(Calendar.DAY_OF_MONTH);

        System.out.println("Day of Month Cureent day!!!!!!!!!!!!!!!!!!!!!!!!!!" + d);

        for (int i = 0; i < daysInMonth; i++) {
            // Each day is placed in the grid by its index plus the leading offset. With offset 6,
            // day 1 (i = 0) falls in column 6 of row 0, and day 2 wraps to column 0 of row 1.
            int x = (firstWeekday + i) % 7;
            int y = (firstWeekday + i) / 7;

            int alignH = gap + ((x) * (cellWidth + gap)) + (cellWidth / 2);
            int alignV = (gap + ((y) * (cellHeight + gap)) + padding);

            g.setColor(0xEEE5DE);


            if ((i + 1) == d) {

                if (firstPaint) {
                    firstPaint = false;
                }
                g.setColor(todayColor); // Today BG COLOR
                // The yellow cell is filled only when the shown date equals the static day,
                // currentMonth and currentYear held by CalendarCanvas, so moving to another day
                // leaves no fill.
                if (d == CalendarCanvas.day && CalendarCanvas.currentMonth == calendar.get(Calendar.MONTH) && CalendarCanvas.currentYear == calendar.get(Calendar.YEAR)) {
                    g.fillRect(gap + ((x) * (cellWidth + gap)), gap +
                            ((y) * (cellHeight + gap)) + gridTop +
                            textOffset,
                            cellWidth,
                            cellHeight);
                }
                g.setColor(selectedColor);// Today Text Color. 0xff0000

            }


            // The number color always comes from the settings. This call sets it after the
            // highlight colors chosen above.
            this.applyColor();
            g.setColor(colorR, colorG, colorB);
            g.drawString("" + (i + 1), alignH, alignV + (gridTop) +
                    textOffset, Graphics.HCENTER | Graphics.TOP);


            if ((i + 1) == d) {
                g.setColor(0x00);// Day Text Color. 0x000000
            }
        }
// message for navigation:
        drawMessage(g);
        // Undoes both earlier translations so the next paint and other drawing start from the
        // untranslated origin.
        g.translate(0, -headerHeight - dayNameHeight);
    }

    /**
     * Maps the saved color name to RGB by exact, case-sensitive comparison. A name not listed
     * leaves the previous components in place, which start as black (0, 0, 0).
     */
    private void applyColor() {
        if (SettingsScreen.textColorName.equals("Blue")) {
            colorR = 0;
            colorG = 0;
            colorB = 255;
        } else if (SettingsScreen.textColorName.equals("Deep Sky Blue")) {
            colorR = 0;
            colorG = 191;
            colorB = 255;
        } else if (SettingsScreen.textColorName.equals("Cyan")) {
            colorR = 0;
            colorG = 255;
            colorB = 255;
        } else if (SettingsScreen.textColorName.equals("Dark Green")) {
            colorR = 0;
            colorG = 100;
            colorB = 0;
        } else if (SettingsScreen.textColorName.equals("Spring Green")) {
            colorR = 0;
            colorG = 255;
            colorB = 127;
        } else if (SettingsScreen.textColorName.equals("Red")) {
            colorR = 255;
            colorG = 0;
            colorB = 0;
        } else if (SettingsScreen.textColorName.equals("Orange")) {
            colorR = 255;
            colorG = 165;
            colorB = 0;
        } else if (SettingsScreen.textColorName.equals("Dark Pink")) {
            colorR = 255;
            colorG = 20;
            colorB = 147;
        } else if (SettingsScreen.textColorName.equals("Dark Voilet")) {
            colorR = 148;
            colorG = 0;
            colorB = 211;
        } else if (SettingsScreen.textColorName.equals("Yellow")) {
            colorR = 255;
            colorG = 255;
            colorB = 0;
        } else if (SettingsScreen.textColorName.equals("Black")) {
            colorR = 0;
            colorG = 0;
            colorB = 0;
        } else if (SettingsScreen.textColorName.equals("White")) {
            colorR = 255;
            colorG = 255;
            colorB = 255;
        } else if (SettingsScreen.textColorName.equals("Lime")) {
            colorR = 35;
            colorG = 179;
            colorB = 160;
        } else if (SettingsScreen.textColorName.equals("Hotpink")) {
            colorR = 255;
            colorG = 110;
            colorB = 180;
        } else if (SettingsScreen.textColorName.equals("Magenta")) {
            colorR = 255;
            colorG = 0;
            colorB = 255;
        } else if (SettingsScreen.textColorName.equals("Orchid")) {
            colorR = 218;
            colorG = 112;
            colorB = 233;
        } else if (SettingsScreen.textColorName.equals("Crimson")) {
            colorR = 220;
            colorG = 20;
            colorB = 60;
        }

    }
// For checking Image loaded or not.

    static boolean imagesLoaded = false;
}
