/*
 * Drives a full-screen phone calendar. The constructor captures today's date, loads the icon
 * images and builds a CalendarRenderer for the current month; outside the three years it accepts,
 * it shows a notice instead and exits on the next key. paint draws the screen chosen by the state
 * field: either the month grid with a row of buttons along the top and bottom, or a CalendarScreen
 * popup that cycles month images. While drawing, paint also draws the hover image of whichever
 * button lies under the last pointer position and records that button in selectedIndex. Pointer
 * callbacks store the position in static fields, repaint, and on release turn the tap into a
 * keyPressed call, which acts on selectedIndex and state. A static Timer runs a DayCheckTask while
 * the canvas is visible.
 */
package app;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import unnamed.as;

public final class CalendarCanvas extends Canvas {
	CalenderMidlet midlet;
	private static Timer timer;
	/**
	 * Month grid for the month held in calendar; it is re-initialised on every month change and
	 * its gridTop is shifted by scrollStep whenever the popup opens or closes.
	 */
	private CalendarRenderer view;
	/**
	 * Popup shown in state 3; it is created lazily when the second button is chosen and set back
	 * to null when it is closed with key code -7.
	 */
	private CalendarScreen popup;
	private Calendar calendar;
	private int dragStartX;
	private int dragStartY;
	private Font font;
	/**
	 * Index into buttons of the highlighted button, or -1 for none; paint sets it from the pointer
	 * and keyPressed reads it on code -5.
	 */
	private int selectedIndex = -1;
	/**
	 * Screen mode: 1 is the grid with the button bar, 3 is the popup, 0 hands keys to the grid's
	 * handleKey, and 5 exits on the next key press.
	 */
	private int state = 1;
	Image backImageHover;
	Image backImage;
	Image selectImage;
	Image selectImageHover;
	/**
	 * Today's year, month and day, captured once in the constructor; nextMonth and previousMonth
	 * use them to put the selected day back when they return to today's month.
	 */
	public static int currentYear;
	public static int currentMonth;
	public static int day;
	/**
	 * True between a drag event and the next release; the popup animation pauses while it is set,
	 * and updateAndRepaint does not count drag events.
	 */
	public static boolean dragging;
	/**
	 * Last pointer position; pointerReleased parks it at -100,-100 so that no hit box matches on
	 * the next paint.
	 */
	public static int pointerX;
	public static int pointerY;
	private int year;
	private int month;
	private Image[] buttons;
	private Image[] subButtons;
	/**
	 * False when today's year is not one of the accepted ones; paint then draws only the notice.
	 */
	private boolean yearSupported;
	/**
	 * Set by setupButtons; together with buyAppOffered it picks which action table keyPressed uses
	 * for button indexes from 4 up.
	 */
	private boolean freeAppsOffered;
	private boolean buyAppOffered;
	private Image[] iconImages;
	private Image[] arrowImages;
	private Image[] menuImages;
	public static int zeroValue = 0;
	private SoundController soundController;
	private SettingsScreen settingsScreen;
	/**
	 * Pixels subtracted from the grid's gridTop after every init, and added or subtracted again
	 * when the popup opens or closes.
	 */
	private int scrollStep = 25;
	private static int canvasWidth;

	static {
		String[] landscapeNotice = {"Landscape view is not supported.", " Please switch back to Portrait view."};
	}

	/**
	 * Returns a nearest-neighbour resize of source. A null source yields a blank image of the
	 * target size. A source that already has the target size is returned as is, with no new image
	 * built.
	 */
	public static Image scaleImage(Image source, int targetWidth, int targetHeight) {
		if (source == null) {
			return Image.createImage(targetWidth, targetHeight);
		}

		int sourceHeight = source.getHeight();
		int sourceWidth = source.getWidth();
		if (sourceHeight == targetHeight && sourceWidth == targetWidth) {
			return source;
		}

		int scanLength = source.getWidth();
		int width = source.getWidth();
		int height = source.getHeight();
		// The whole source is read into a single array with a scanlength equal to its width, so
		// row r starts at index r * width.
		int[] sourcePixels = new int[width * height];
		source.getRGB(sourcePixels, 0, scanLength, 0, 0, width, height);
		int[] scaledPixels = new int[targetWidth * targetHeight];

		// nearest-neighbour scaling
		for (int y = 0; y < targetHeight; ++y) {
			int rowStart = y * targetWidth;
			// Each target pixel copies the source pixel whose coordinates scale down by integer
			// division. For example, scaling 100x50 to 50x25 maps target (7,10) to source
			// (7*100/50, 10*50/25) = (14,20), so every second pixel is dropped.
			int sourceY = y * height / targetHeight;
			int sourceRowStart = sourceY * scanLength;

			for (int x = 0; x < targetWidth; ++x) {
				int sourceX = x * width / targetWidth;
				int sourceIndex = sourceRowStart + sourceX;
				scaledPixels[rowStart + x] = sourcePixels[sourceIndex];
			}
		}

		// The final true keeps the alpha channel read by getRGB, so transparent areas stay
		// transparent.
		return Image.createRGBImage(scaledPixels, targetWidth, targetHeight, true);
	}

	/**
	 * Fills buttons and subButtons from iconImages and menuImages, and sets the two offer flags,
	 * according to as.k(), as.r() and as.s(). as.r() sets freeAppsOffered and as.s() sets
	 * buyAppOffered. This must run before a state-1 paint, because paint reads buttons without a
	 * null check and needs at least five entries. Every branch here makes five to eight buttons.
	 */
	public final void setupButtons() {
		try {
			if (!as.k()) {
				if (as.k()) {
					return;
				}

				// In each branch, buttons keeps icons 0 to 2 first and then appends the icons for
				// the enabled offers. Indexes 0 to 3 are drawn along the top and the rest along
				// the bottom.
				if (!as.r()) {
					if (as.s()) {
						this.freeAppsOffered = false;
						this.buyAppOffered = true;
						System.out.println("HJFDSFb ---------------------------5555555");
						// subButtons holds the hover images for the bottom buttons. paint reads it
						// as subButtons[index - 3], so bottom button 4 shows subButtons[1].
						this.subButtons = new Image[3];
						this.subButtons[0] = this.menuImages[1];
						this.subButtons[1] = this.menuImages[2];
						this.subButtons[2] = this.menuImages[3];
						this.buttons = new Image[6];
						this.buttons[0] = this.iconImages[0];
						this.buttons[1] = this.iconImages[1];
						this.buttons[2] = this.iconImages[2];
						this.buttons[3] = this.iconImages[4];
						this.buttons[4] = this.iconImages[5];
						this.buttons[5] = this.iconImages[6];
					} else if (!as.s()) {
						this.freeAppsOffered = false;
						this.buyAppOffered = false;
						System.out.println("HJFDSFb ---------------------------66666666");
						this.subButtons = new Image[2];
						this.subButtons[0] = this.menuImages[2];
						this.subButtons[1] = this.menuImages[3];
						this.buttons = new Image[5];
						this.buttons[0] = this.iconImages[0];
						this.buttons[1] = this.iconImages[1];
						this.buttons[2] = this.iconImages[2];
						this.buttons[3] = this.iconImages[5];
						this.buttons[4] = this.iconImages[6];
					}
				} else if (as.r()) {
					if (as.s()) {
						this.freeAppsOffered = true;
						this.buyAppOffered = true;
						System.out.println("HJFDSFb ---------------------------7777777");
						this.subButtons = new Image[4];
						this.subButtons[0] = this.menuImages[0];
						this.subButtons[1] = this.menuImages[1];
						this.subButtons[2] = this.menuImages[2];
						this.subButtons[3] = this.menuImages[3];
						this.buttons = new Image[7];
						this.buttons[0] = this.iconImages[0];
						this.buttons[1] = this.iconImages[1];
						this.buttons[2] = this.iconImages[2];
						this.buttons[3] = this.iconImages[3];
						this.buttons[4] = this.iconImages[4];
						this.buttons[5] = this.iconImages[5];
						this.buttons[6] = this.iconImages[6];
					} else if (!as.s()) {
						this.freeAppsOffered = true;
						this.buyAppOffered = false;
						System.out.println("HJFDSFb ---------------------------8888888");
						this.subButtons = new Image[4];
						// Slot 0 is left null on purpose because of the index - 3 mapping: bottom
						// buttons 4 to 6 use slots 1 to 3.
						this.subButtons[1] = this.menuImages[0];
						this.subButtons[2] = this.menuImages[2];
						this.subButtons[3] = this.menuImages[3];
						this.buttons = new Image[7];
						this.buttons[0] = this.iconImages[0];
						this.buttons[1] = this.iconImages[1];
						this.buttons[2] = this.iconImages[2];
						this.buttons[3] = this.iconImages[3];
						this.buttons[4] = this.iconImages[4];
						this.buttons[5] = this.iconImages[6];
						this.buttons[6] = this.iconImages[7];
					}
				}
			} else if (!as.r()) {
				if (as.s()) {
					this.freeAppsOffered = false;
					this.buyAppOffered = true;
					System.out.println("HJFDSFb ---------------------------1111111111");
					this.buttons = new Image[6];
					this.subButtons = new Image[3];
					this.subButtons[0] = this.menuImages[1];
					this.subButtons[1] = this.menuImages[2];
					this.subButtons[2] = this.menuImages[3];
					this.buttons[0] = this.iconImages[0];
					this.buttons[1] = this.iconImages[1];
					this.buttons[2] = this.iconImages[2];
					this.buttons[3] = this.iconImages[4];
					this.buttons[4] = this.iconImages[5];
					this.buttons[5] = this.iconImages[6];
				} else if (!as.s()) {
					this.freeAppsOffered = false;
					this.buyAppOffered = false;
					System.out.println("HJFDSFb ---------------------------2222222");
					this.subButtons = new Image[2];
					this.subButtons[0] = this.menuImages[2];
					this.subButtons[1] = this.menuImages[3];
					this.buttons = new Image[5];
					this.buttons[0] = this.iconImages[0];
					this.buttons[1] = this.iconImages[1];
					this.buttons[2] = this.iconImages[2];
					this.buttons[3] = this.iconImages[5];
					this.buttons[4] = this.iconImages[6];
				}
			} else if (as.r()) {
				if (as.s()) {
					this.freeAppsOffered = true;
					this.buyAppOffered = true;
					System.out.println("HJFDSFb ---------------------------3333333");
					// Slot 0 is left null; the eight bottom-row buttons at indexes 4 to 7 map to
					// slots 1 to 4.
					this.subButtons = new Image[5];
					this.subButtons[1] = this.menuImages[0];
					this.subButtons[2] = this.menuImages[1];
					this.subButtons[3] = this.menuImages[2];
					this.subButtons[4] = this.menuImages[3];
					this.buttons = new Image[8];
					this.buttons[0] = this.iconImages[0];
					this.buttons[1] = this.iconImages[1];
					this.buttons[2] = this.iconImages[2];
					this.buttons[3] = this.iconImages[3];
					this.buttons[4] = this.iconImages[4];
					this.buttons[5] = this.iconImages[5];
					this.buttons[6] = this.iconImages[6];
					this.buttons[7] = this.iconImages[7];
				} else if (!as.s()) {
					this.freeAppsOffered = true;
					this.buyAppOffered = false;
					System.out.println("HJFDSFb ---------------------------4444444");
					this.subButtons = new Image[4];
					this.subButtons[1] = this.menuImages[0];
					this.subButtons[2] = this.menuImages[2];
					this.subButtons[3] = this.menuImages[3];
					this.buttons = new Image[7];
					this.buttons[0] = this.iconImages[0];
					this.buttons[1] = this.iconImages[1];
					this.buttons[2] = this.iconImages[2];
					this.buttons[3] = this.iconImages[3];
					this.buttons[4] = this.iconImages[4];
					this.buttons[5] = this.iconImages[6];
					this.buttons[6] = this.iconImages[7];
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	protected final void sizeChanged(int width, int height) {
		this.getWidth();
	}

	/**
	 * Builds the canvas for the given midlet. Any exception is swallowed, so fields set after the
	 * failing step stay null.
	 */
	public CalendarCanvas(CalenderMidlet midlet) {
		canvasWidth = this.getWidth();

		try {
			this.setFullScreenMode(true);
			this.calendar = Calendar.getInstance();
			// Field 1 of Calendar is YEAR; the year, month and day read here become the static
			// "today" values.
			this.year = this.calendar.get(1);
			currentYear = this.year;
			this.month = this.calendar.get(Calendar.MONTH);
			currentMonth = this.month;
			day = this.calendar.get(Calendar.DATE);
			// only these years are covered; otherwise a notice is shown and the app exits on the next key
			if (this.year != 2011 && this.year != 2012 && this.year != 2013) {
				this.yearSupported = false;
				this.state = 5;
			} else {
				this.yearSupported = true;
			}

			this.midlet = midlet;
			this.settingsScreen = new SettingsScreen(this);
			this.soundController = new SoundController(this);
			Date date = this.calendar.getTime();
			this.view = new CalendarRenderer();
			// The grid is laid out for the full screen size, and the scrollStep shift is applied
			// right after, as it is after every later init.
			this.view.init(date, this.getWidth(), this.getHeight());
			this.iconImages = new Image[8];
			this.arrowImages = new Image[4];
			this.menuImages = new Image[4];
			this.view.gridTop -= this.scrollStep;
			this.font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE);

			// Images load in a separate try; if one fails, that slot and every later one stays
			// null while the rest of the constructor still runs.
			try {
				this.iconImages[0] = Image.createImage("/0.png");
				this.iconImages[1] = Image.createImage("/s.png");
				this.iconImages[2] = Image.createImage("/7.png");
				this.iconImages[3] = Image.createImage("/1.png");
				this.iconImages[4] = Image.createImage("/3.png");
				this.iconImages[5] = Image.createImage("/4.png");
				this.iconImages[6] = Image.createImage("/5.png");
				this.iconImages[7] = Image.createImage("/6.png");
				this.arrowImages[0] = Image.createImage("/letArrow.png");
				this.arrowImages[1] = Image.createImage("/play.png");
				this.arrowImages[2] = Image.createImage("/07.png");
				this.arrowImages[3] = Image.createImage("/rightArrow.png");
				this.menuImages[0] = Image.createImage("/free-app.png");
				this.menuImages[1] = Image.createImage("/buy-app.png");
				this.menuImages[2] = Image.createImage("/about-us.png");
				this.menuImages[3] = Image.createImage("/close.png");
				this.backImage = Image.createImage("/back.png");
				this.backImageHover = Image.createImage("/back2.png");
				this.selectImage = Image.createImage("/select.png");
				this.selectImageHover = Image.createImage("/select2.png");
			} catch (Exception e) {
				e.printStackTrace();
			}

			this.font = Font.getDefaultFont();
		} catch (Exception e) {
		}
	}

	/**
	 * Moves the grid forward one month. In December the year wraps to January of the next year
	 * only for the two years the code lists. At the upper limit it instead clears view.navigable,
	 * which blocks keys until KEY_NUM5 is pressed.
	 */
	private void nextMonth() {
		if (this.month >= 11) {
			if (this.calendar.get(Calendar.YEAR) == 2014) {
				this.view.navigable = false;
			} else if (this.calendar.get(Calendar.YEAR) == 2012) {
				this.month = 0;
				this.calendar.set(Calendar.YEAR, this.calendar.get(Calendar.YEAR) + 1);
			} else if (this.calendar.get(Calendar.YEAR) == 2013) {
				this.month = 0;
				this.calendar.set(Calendar.YEAR, this.calendar.get(Calendar.YEAR) + 1);
			}
		} else {
			++this.month;
		}

		// When the new month is today's month, the day is set back to today so the grid opens on
		// it. Otherwise the date becomes the 1st.
		if (this.month == currentMonth && currentYear == this.calendar.get(Calendar.YEAR)) {
			this.calendar.set(Calendar.MONTH, currentMonth);
			this.calendar.set(Calendar.DATE, day);
			this.calendar.set(Calendar.YEAR, currentYear);
		} else {
			this.calendar.set(Calendar.MONTH, this.month);
			// Setting the date to 1 stops a day such as the 31st from rolling over into the
			// following month when getTime computes the new month.
			this.calendar.set(Calendar.DATE, 1);
		}

		// getTime applies the field changes made above, and init then rebuilds the grid from that
		// date. The shift on the next line has to follow every init so the offset stays the same
		// after each month change.
		Date date = this.calendar.getTime();
		this.view.init(date, this.getWidth(), this.getHeight());
		this.view.gridTop -= this.scrollStep;
	}

	/**
	 * Mirror of nextMonth: in January the year goes back by one and the month becomes December for
	 * the two years listed, while at the lower limit view.navigable is cleared.
	 */
	private void previousMonth() {
		if (this.month <= 0) {
			if (this.calendar.get(Calendar.YEAR) == 2013) {
				this.month = 11;
				this.calendar.set(Calendar.YEAR, this.calendar.get(Calendar.YEAR) - 1);
			} else if (this.calendar.get(Calendar.YEAR) == 2014) {
				this.month = 11;
				this.calendar.set(Calendar.YEAR, this.calendar.get(Calendar.YEAR) - 1);
			} else if (this.calendar.get(Calendar.YEAR) == 2012) {
				this.view.navigable = false;
			}
		} else {
			--this.month;
		}

		// Same rule as in nextMonth: today's month regains today's day, and any other month opens
		// on the 1st.
		if (currentMonth == this.month && currentYear == this.calendar.get(Calendar.YEAR)) {
			this.calendar.set(Calendar.MONTH, currentMonth);
			this.calendar.set(Calendar.DATE, day);
			this.calendar.set(Calendar.YEAR, currentYear);
		} else {
			this.calendar.set(Calendar.MONTH, this.month);
			this.calendar.set(Calendar.DATE, 1);
		}

		Date date = this.calendar.getTime();
		this.view.init(date, this.getWidth(), this.getHeight());
		this.view.gridTop -= this.scrollStep;
	}

	/**
	 * Redraws the whole screen each call. The white fill clears what was drawn for the previous
	 * state before the current state's content is drawn on top.
	 */
	public final void paint(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		g.setColor(255, 0, 128);
		// With an unsupported year, only the title and the two message lines are drawn on black,
		// stacked one font height plus 2 pixels apart, below the centre.
		if (!this.yearSupported) {
			g.setColor(0);
			g.fillRect(0, 0, this.getWidth(), this.getHeight());
			g.setColor(255, 255, 255);
			g.drawString(AppStrings.appTitle, this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
			g.drawString(AppStrings.welcomeMessage, this.getWidth() / 2, this.getHeight() / 2 + this.font.getHeight() + 2, Graphics.HCENTER | Graphics.TOP);
			g.drawString(AppStrings.phoneDateMessage, this.getWidth() / 2, this.getHeight() / 2 + 2 * this.font.getHeight() + 4, Graphics.HCENTER | Graphics.TOP);
		} else {
			if (this.state == 0) {
				this.view.paintCalendar(g);
			}

			as.a(this.getWidth(), this.getHeight(), 2, this.getHeight());

			// The grid with the button bar. Positions are computed while drawing, and each hit
			// test uses the same centre and half-width as the image drawn there, so the
			// highlighted area is exactly the drawn one.
			if (this.state == 1) {
				this.view.paintCalendar(g);
				as.a(this.getWidth(), this.getHeight(), 2, this.getHeight());
				// Spacing of the bottom row; buttons.length - 4 is the number of bottom buttons,
				// for example 240 / 3 = 80 with seven buttons on a 240-pixel screen.
				int bottomStep = this.getWidth() / (this.buttons.length - 4);
				// topX and bottomX are the centres of the next top and bottom button. They start
				// at half a button width so the first image touches the left edge.
				int topX = this.buttons[0].getWidth() / 2;
				int bottomX = this.buttons[4].getWidth() / 2;

				// the first four buttons run along the top, the rest along the bottom
				for (int index = 0; index < this.buttons.length; ++index) {
					if (this.buttons[index] != null) {
						int left;
						if (as.k()) {
							if (index <= 3) {
								left = topX - this.buttons[index].getWidth() / 2;
								int right = topX + this.buttons[index].getWidth() / 2;
								// When the pointer lies inside this top button, the button is
								// recorded as selected and arrowImages[index] is drawn in its
								// place. The row is offset by as.d() plus 2 pixels from the top.
								if (pointerX > left && pointerX < right && pointerY >= as.d() + 2 && pointerY <= as.d() + this.buttons[index].getHeight() + 2) {
									this.selectedIndex = index;
									g.drawImage(this.arrowImages[index], topX, as.d() + this.buttons[index].getHeight() / 2 + 2, Graphics.HCENTER | Graphics.VCENTER);
								} else {
									g.drawImage(this.buttons[index], topX, as.d() + this.buttons[index].getHeight() / 2 + 2, Graphics.HCENTER | Graphics.VCENTER);
								}
							} else {
								left = bottomX - this.buttons[index].getWidth() / 2;
								int right = bottomX + this.buttons[index].getWidth() / 2;
								if (pointerX >= left && pointerX < right && pointerY >= this.getHeight() - as.f() - this.buttons[index].getHeight() - 2 && pointerY <= this.getHeight() - as.f() - 2) {
									this.selectedIndex = index;
									// A hovered bottom button draws its subButtons entry, shifted
									// by 3 as set up in setupButtons. The row sits as.f() plus 2
									// pixels above the bottom edge.
									g.drawImage(this.subButtons[index - 3], bottomX, this.getHeight() - as.f() - this.buttons[index].getHeight() / 2 - 2, Graphics.HCENTER | Graphics.VCENTER);
								} else {
									g.drawImage(this.buttons[index], bottomX, this.getHeight() - as.f() - this.buttons[index].getHeight() / 2 - 2, Graphics.HCENTER | Graphics.VCENTER);
								}
							}
						} else if (index <= 3) {
							// In this branch, the same hit tests apply without the as.d() and
							// as.f() offsets, so the top row sits at y = 0 and the bottom row
							// touches the screen bottom.
							left = topX - this.buttons[index].getWidth() / 2;
							if (pointerX > left && pointerX < topX + this.buttons[index].getWidth() / 2 && pointerY >= 0 && pointerY <= this.buttons[index].getHeight()) {
								System.out.println("AAAAAAAAAAAAAAAAAAAAA");
								this.selectedIndex = index;
								g.drawImage(this.arrowImages[index], topX, this.buttons[index].getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
							} else {
								g.drawImage(this.buttons[index], topX, this.buttons[index].getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
							}
						} else {
							System.out.println("RRRRRRRRRRRRRRRRRRAAAAAAAA");
							left = bottomX - this.buttons[index].getWidth() / 2;
							if (pointerX >= left && pointerX < bottomX + this.buttons[index].getWidth() / 2 && pointerY >= this.getHeight() - this.buttons[index].getHeight() && pointerY <= this.getHeight()) {
								this.selectedIndex = index;
								System.out.println("PPPPPPPPPPPPPPPPPPPPPAAAAAA");
								g.drawImage(this.subButtons[index - 3], bottomX, this.getHeight() - this.buttons[index].getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
							} else {
								System.out.println("PDDDDDDDDDDDDDDDDDDDDDDPPPPPPPAAAAAA");
								g.drawImage(this.buttons[index], bottomX, this.getHeight() - this.buttons[index].getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
							}
						}
					}

					// bottomX moves only after a bottom button, and the step depends on the button
					// count. For example, with a 240-pixel screen and 40-pixel icons it is 240 -
					// 40 = 200 for six buttons, 80 - 5 + 21 - 1 + 9 = 104 for seven, and 60 - 20 +
					// 24 = 64 for eight.
					if (index > 3) {
						if (this.buttons.length == 6) {
							bottomX += this.getWidth() - this.buttons[0].getWidth();
						} else if (this.buttons.length == 7) {
							bottomX += bottomStep - this.buttons[0].getWidth() / this.buttons.length + 3 * this.buttons.length - this.buttons.length / 4 + 9;
						} else if (this.buttons.length == 8) {
							bottomX += bottomStep - this.buttons[0].getWidth() / 2 + this.buttons.length + this.buttons.length + this.buttons.length;
						}
					}

					// topX moves after every index, although it is used only for indexes 0 to 3.
					// For example, with a 240-pixel width, 40-pixel icons and seven buttons, each
					// step is 60 + 4 + 20 - 7 - 2 = 75.
					topX += this.getWidth() / 4 + 4 + this.buttons[index].getWidth() / 2 - this.buttons.length - 2;
				}
			}

			// Popup screen: the current month image is drawn centred on black, then the select and
			// back images are drawn in the bottom corners.
			if (this.state == 3 && this.popup != null) {
				CalendarScreen screen = this.popup;
				g.setColor(0);
				g.fillRect(0, 0, screen.width, screen.height);
				if (screen.renderer.currentImage != null) {
					g.drawImage(screen.renderer.currentImage, screen.width / 2, screen.height / 2, Graphics.HCENTER | Graphics.VCENTER);
				}

				// advance to the next month image every sixth frame unless the user is dragging
				++screen.frameCounter;
				// The frame counter counts paints, so the image changes on every sixth repaint;
				// monthImageIndex wraps from 11 back to 0, and loadMonthImages(1) prepares
				// nextImage, which then becomes the current image.
				if (screen.frameCounter >= 6 && !dragging) {
					++screen.renderer.monthImageIndex;
					if (screen.renderer.monthImageIndex == 12) {
						screen.renderer.monthImageIndex = 0;
					}

					screen.renderer.loadMonthImages(1);
					screen.renderer.currentImage = screen.renderer.nextImage;
					screen.frameCounter = 0;
				}

				// The select hit box is the bottom-left corner and the back hit box is the
				// bottom-right corner, each the size of its image. pointerReleased tests the same
				// rectangles to send -6 or -7.
				if (as.k()) {
					if (pointerX <= screen.canvas.selectImage.getWidth() && pointerX >= 0 && pointerY >= screen.height - as.f() - screen.canvas.selectImage.getHeight() - 2 && pointerY <= screen.height - as.f() - 2) {
						g.drawImage(screen.canvas.selectImageHover, screen.canvas.selectImage.getWidth() / 2, screen.height - as.f() - screen.canvas.selectImage.getHeight() / 2 - 2, Graphics.HCENTER | Graphics.VCENTER);
						System.out.println("----------------------bnbbbbbbbbbbbbbb---------------------------------");
					} else {
						g.drawImage(screen.canvas.selectImage, screen.canvas.selectImage.getWidth() / 2, screen.height - as.f() - screen.canvas.selectImage.getHeight() / 2 - 2, Graphics.HCENTER | Graphics.VCENTER);
					}

					// When the pointer is inside the back area, backImage is drawn, and
					// backImageHover otherwise; the two names are used in that order here.
					if (pointerX >= screen.width - screen.canvas.backImageHover.getWidth() && pointerX <= screen.width && pointerY >= screen.height - as.f() - screen.canvas.backImageHover.getHeight() - 2 && pointerY <= screen.height - as.f() - 2) {
						g.drawImage(screen.canvas.backImage, screen.width - screen.canvas.backImageHover.getWidth() / 2, screen.height - as.f() - screen.canvas.backImageHover.getHeight() / 2 - 2, Graphics.HCENTER | Graphics.VCENTER);
					} else {
						g.drawImage(screen.canvas.backImageHover, screen.width - screen.canvas.backImageHover.getWidth() / 2, screen.height - as.f() - screen.canvas.backImageHover.getHeight() / 2 - 2, Graphics.HCENTER | Graphics.VCENTER);
					}
				} else {
					if (pointerX <= screen.canvas.selectImage.getWidth() && pointerX >= 0 && pointerY >= screen.height - screen.canvas.selectImage.getHeight() - 2 && pointerY <= screen.height - 2) {
						g.drawImage(screen.canvas.selectImageHover, screen.canvas.selectImage.getWidth() / 2, screen.height - screen.canvas.selectImage.getHeight() / 2 - 2, Graphics.HCENTER | Graphics.VCENTER);
						System.out.println("----------------------bnbbbbbbbbbbbbbb---------------------------------");
					} else {
						g.drawImage(screen.canvas.selectImage, screen.canvas.selectImage.getWidth() / 2, screen.height - screen.canvas.selectImage.getHeight() / 2 - 2, Graphics.HCENTER | Graphics.VCENTER);
					}

					if (pointerX >= screen.width - screen.canvas.backImageHover.getWidth() && pointerX <= screen.width && pointerY >= screen.height - screen.canvas.backImageHover.getHeight() - 2 && pointerY <= screen.height - 2) {
						g.drawImage(screen.canvas.backImage, screen.width - screen.canvas.backImageHover.getWidth() / 2, screen.height - screen.canvas.backImageHover.getHeight() / 2 - 2, Graphics.HCENTER | Graphics.VCENTER);
					} else {
						g.drawImage(screen.canvas.backImageHover, screen.width - screen.canvas.backImageHover.getWidth() / 2, screen.height - screen.canvas.backImageHover.getHeight() / 2 - 2, Graphics.HCENTER | Graphics.VCENTER);
					}
				}

				as.a(this.getWidth(), this.getHeight(), 2, this.getHeight());
			}
		}

		if (as.d() >= 50) {
			as.a(as.e(), 50);
		}

		if (as.f() >= 50) {
			as.b(as.g(), 50);
		}

		// These as calls run after every state, including the unsupported-year notice.
		as.a(this.getWidth(), this.getHeight(), 3, this.getHeight() - 3);
		as.a(g);
		as.b(g);
	}

	/**
	 * Records the press position and repaints. The repaint lets paint set selectedIndex for the
	 * button under the finger before the release acts on it.
	 */
	protected final void pointerPressed(int x, int y) {
		pointerX = x;
		pointerY = y;
		// A press inside a band centred horizontally, as.e() wide and running from the top down to
		// as.d(), calls as.a() with the result of as.i().
		if (pointerX > this.getWidth() / 2 - as.e() / 2 && pointerX < this.getWidth() / 2 + as.e() / 2 && pointerY > 0 && pointerY < as.d()) {
			if (as.i()) {
				as.a(true);
			} else {
				as.a(false);
			}
		}

		// A press inside the matching band above the bottom edge, as.f() high, may call
		// as.b(true), and always calls as.a(false).
		if (x > this.getWidth() / 2 - as.e() / 2 && x < this.getWidth() / 2 + as.e() / 2 && y > this.getHeight() - as.f() && y < this.getHeight()) {
			if (as.j()) {
				as.b(true);
			}

			as.a(false);
		}

		// While the grid has stopped navigating at a year limit, any tap in state 1 sends
		// KEY_NUM5, the only key that sets navigable back to true.
		if (this.state == 1 && !this.view.navigable) {
			this.keyPressed(KEY_NUM5);
		}

		this.updateAndRepaint();
	}

	/**
	 * Any drag marks dragging. Moving more than 20 pixels from the last release point along either
	 * axis clears the selection, so a swipe does not act as a tap on release.
	 */
	protected final void pointerDragged(int x, int y) {
		dragging = true;
		pointerX = x;
		pointerY = y;
		if (x > this.dragStartX + 20 || x < this.dragStartX - 20 || y > this.dragStartY + 20 || y < this.dragStartY - 20) {
			this.selectedIndex = -1;
		}

		this.updateAndRepaint();
	}

	/**
	 * Turns a release into a key event, depending on the state. The release point becomes the
	 * reference point for the next drag's 20-pixel test.
	 */
	protected final void pointerReleased(int x, int y) {
		dragging = false;
		pointerX = x;
		this.dragStartX = x;
		pointerY = y;
		this.dragStartY = y;
		// In the popup, a release inside the back rectangle sends -7, which closes it, and one
		// inside the select rectangle sends -6, which keeps the shown image. Anywhere else it
		// sends -5. These rectangles match the ones paint draws.
		if (this.state == 3 && as.k()) {
			System.out.println("-----------CONTROL IS HEERE-----1111111");
			if (pointerX >= this.getWidth() - this.backImageHover.getWidth() && pointerX <= this.getWidth() && pointerY >= this.getHeight() - as.f() - this.backImageHover.getHeight() - 2 && pointerY <= this.getHeight() - as.f() - 2) {
				this.keyPressed(-7);
			} else if (pointerX <= this.selectImage.getWidth() && pointerX >= 0 && pointerY >= this.getHeight() - as.f() - this.selectImage.getHeight() - 2 && pointerY <= this.getHeight() - as.f() - 2) {
				this.keyPressed(-6);
			} else {
				this.keyPressed(-5);
			}

			// After acting, the pointer is moved off-screen and the selection cleared, so the next
			// paint shows no hover state left over from this tap.
			pointerX = -100;
			pointerY = -100;
			this.selectedIndex = -1;
		} else if (this.state == 3 && !as.k()) {
			if (pointerX >= this.getWidth() - this.backImageHover.getWidth() && pointerX <= this.getWidth() && pointerY >= this.getHeight() - this.backImageHover.getHeight() - 2 && pointerY <= this.getHeight() - 2) {
				this.keyPressed(-7);
			} else if (pointerX <= this.selectImage.getWidth() && pointerX >= 0 && pointerY >= this.getHeight() - this.selectImage.getHeight() - 2 && pointerY <= this.getHeight() - 2) {
				this.keyPressed(-6);
			} else {
				this.keyPressed(-5);
			}

			pointerX = -100;
			pointerY = -100;
			this.selectedIndex = -1;
		} else if (this.state != 0 && this.view.navigable) {
			System.out.println("-----------CONTROL IS HEERE------33333");
			this.keyPressed(-5);
			pointerX = -100;
			pointerY = -100;
			this.selectedIndex = -1;
		} else if (this.state == 0) {
			System.out.println("-----------MyCalendar.dateSelectRect_Y----" + 0);
			System.out.println("-----------YYYYYYYYYY----" + pointerY);
			System.out.println("-----------CONDITION 1111111----" + (pointerX >= 0));
			System.out.println("-----------CONDITION 2222222----" + (pointerX <= 0));
			System.out.println("-----------CONDITION 3333333----" + (pointerY >= 0));
			System.out.println("-----------CONDITION 4444444----" + (pointerY <= 0));
			// In state 0, a release in the right half of the screen, within 2.5 font heights of
			// the bottom, sends -6, which switches back to state 1. With a 16-pixel font the band
			// is 40 pixels high.
			if (pointerX >= this.getWidth() / 2 && pointerX <= this.getWidth() && pointerY >= this.getHeight() - 5 * this.font.getHeight() / 2 && pointerY <= this.getHeight()) {
				this.keyPressed(-6);
			} else if (pointerX >= 0 && pointerX <= 0 && pointerY >= 0 && pointerY <= 0) {
				System.out.println("-----------CONTROLIS HEERE------5555555");
				if (pointerX >= 0 + this.view.cellWidth && pointerY == 0) {
					this.view.getClass();
				}
			}

			pointerX = -100;
			pointerY = -100;
			this.selectedIndex = -1;
		} else if (as.k()) {
			if (as.l()) {
				as.c();
			} else if (as.m()) {
				as.h();
			}
		}

		// Leaving a popup release calls as.a(false) and as.b(false) in every case.
		if (this.state == 3) {
			as.a(false);
			as.b(false);
		}

		this.updateAndRepaint();
	}

	/**
	 * Handles both real keys and the codes synthesized by the pointer callbacks. It updates state
	 * and selection, runs the chosen action, and then forces a synchronous repaint.
	 */
	protected final void keyPressed(int keyCode) {
		// Every code other than -5 and KEY_NUM5 calls as.a(false) and as.b(false) first.
		if (keyCode != -5 && keyCode != KEY_NUM5) {
			as.a(false);
			as.b(false);
		}

		// While navigable is false, every key except KEY_NUM5 is ignored here; the state-0 and
		// state-5 handling after the switch still runs.
		if (this.view.navigable) {
			switch(keyCode) {
			// -7 closes the popup. It gives back the gridTop offset added when the popup opened
			// and cancels the popup's timer before dropping it, then returns to state 1.
			case -7:
				if (this.state == 3) {
					this.view.gridTop -= this.scrollStep;
					this.popup.timer.cancel();
					this.popup = null;
					this.state = 1;
					if (as.k()) {
						as.a(false);
						as.b(false);
					}
				} else if (this.state == 0 && as.k()) {
					as.a(false);
					as.b(false);
				}
				break;
			// -6 returns from state 0 to the button bar. In the popup it copies the popup's
			// current image into the grid view before closing. In state 1 it opens the settings
			// screen.
			case -6:
				if (this.state == 0) {
					this.state = 1;
					this.view.gridTop -= this.scrollStep;
					if (as.k()) {
						as.a(false);
						as.b(false);
					}
				} else if (this.state == 3) {
					// The popup is not set to null on this path, so a later open reuses the same
					// CalendarScreen.
					this.view.currentImage = this.popup.renderer.currentImage;
					this.view.gridTop -= this.scrollStep;
					this.state = 1;
				} else if (this.state == 1) {
					this.settingsScreen.showSettings();
				}
				break;
			// -5 plays a click and, in state 1, runs the action of the selected button. The table
			// depends on as.k() and both offer flags, but indexes 0 to 3 always mean previous
			// month, open popup, sound toggle and next month.
			case -5:
				System.out.println("ok key--------------- pressed");
				this.soundController.playClick();
				if (this.state != 1) {
					if (as.k()) {
						if (as.l()) {
							if (as.i()) {
								as.c();
							}
						} else if (as.m()) {
							if (as.j()) {
								as.h();
							}
						} else {
							as.a(false);
							as.b(false);
						}
					}
				} else {
					// selectedIndex is -1 when nothing is highlighted, and then no branch below
					// matches.
					int index = this.selectedIndex;
					if (as.k()) {
						if (!this.freeAppsOffered) {
							if (this.buyAppOffered) {
								if (index == 0) {
									this.previousMonth();
								} else if (index == 1) {
									if (as.k()) {
										as.c(this);
									} else {
										this.midlet.setScreen(this);
									}

									// Opening the popup moves the grid down by scrollStep; closing
									// it with -6 or -7 moves it back by the same amount. Pointer
									// and selection are reset so the popup opens without hover.
									this.view.gridTop += this.scrollStep;
									if (this.popup == null) {
										this.popup = new CalendarScreen(this, this.getWidth(), this.getHeight());
									}

									this.state = 3;
									pointerX = -100;
									pointerY = -100;
									this.selectedIndex = -1;
								} else if (index == 2) {
									this.soundController.toggle();
								} else if (index == 3) {
									this.nextMonth();
								} else if (index == 4) {
									as.p();
								} else if (index == 5) {
									as.q();
								} else if (index == 6) {
									as.a(as.w());
								}
							} else if (!this.buyAppOffered) {
								if (index == 0) {
									this.previousMonth();
								} else if (index == 1) {
									if (as.k()) {
										as.c(this);
									} else {
										this.midlet.setScreen(this);
									}

									this.view.gridTop += this.scrollStep;
									if (this.popup == null) {
										this.popup = new CalendarScreen(this, this.getWidth(), this.getHeight());
									}

									this.state = 3;
									pointerX = -100;
									pointerY = -100;
									this.selectedIndex = -1;
								} else if (index == 2) {
									this.soundController.toggle();
								} else if (index == 3) {
									this.nextMonth();
								} else if (index == 4) {
									as.q();
								} else if (index == 5) {
									as.a(as.w());
								}
							}
						} else if (this.freeAppsOffered) {
							if (this.buyAppOffered) {
								if (index == 0) {
									this.previousMonth();
								} else if (index == 1) {
									if (as.k()) {
										as.c(this);
									} else {
										this.midlet.setScreen(this);
									}

									this.view.gridTop += this.scrollStep;
									if (this.popup == null) {
										this.popup = new CalendarScreen(this, this.getWidth(), this.getHeight());
									}

									this.state = 3;
									pointerX = -100;
									pointerY = -100;
									this.selectedIndex = -1;
								} else if (index == 2) {
									this.soundController.toggle();
								} else if (index == 3) {
									this.nextMonth();
								} else if (index == 4) {
									as.o();
								} else if (index == 5) {
									as.p();
								} else if (index == 6) {
									as.q();
								} else if (index == 7) {
									as.a(as.w());
								}
							} else if (!this.buyAppOffered) {
								if (index == 0) {
									this.previousMonth();
								} else if (index == 1) {
									if (as.k()) {
										as.c(this);
									} else {
										this.midlet.setScreen(this);
									}

									this.state = 3;
									this.view.gridTop += this.scrollStep;
									if (this.popup == null) {
										this.popup = new CalendarScreen(this, this.getWidth(), this.getHeight());
									}

									this.state = 3;
									pointerX = -100;
									pointerY = -100;
									this.selectedIndex = -1;
								} else if (index == 2) {
									this.soundController.toggle();
								} else if (index == 3) {
									this.nextMonth();
								} else if (index == 4) {
									as.o();
								} else if (index == 5) {
									as.q();
								} else if (index == 6) {
									as.a(as.w());
								}
							}
						}
					} else if (!as.k()) {
						// The same tables as above. Here the last bottom button shows as.w()
						// directly through the midlet's Display rather than through as.a().
						if (!this.freeAppsOffered) {
							if (this.buyAppOffered) {
								if (index == 0) {
									this.previousMonth();
								} else if (index == 1) {
									this.view.gridTop += this.scrollStep;
									if (this.popup == null) {
										this.popup = new CalendarScreen(this, this.getWidth(), this.getHeight());
									}

									this.state = 3;
									pointerX = -100;
									pointerY = -100;
									this.selectedIndex = -1;
								} else if (index == 2) {
									this.soundController.toggle();
								} else if (index == 3) {
									this.nextMonth();
								} else if (index == 4) {
									as.p();
								} else if (index == 5) {
									as.q();
								} else if (index == 6) {
									this.midlet.display.setCurrent(as.w());
								}
							} else if (!this.buyAppOffered) {
								if (index == 0) {
									this.previousMonth();
								} else if (index == 1) {
									this.view.gridTop += this.scrollStep;
									if (this.popup == null) {
										this.popup = new CalendarScreen(this, this.getWidth(), this.getHeight());
									}

									this.state = 3;
									pointerX = -100;
									pointerY = -100;
									this.selectedIndex = -1;
								} else if (index == 2) {
									this.soundController.toggle();
								} else if (index == 3) {
									this.nextMonth();
								} else if (index == 4) {
									as.q();
								} else if (index == 5) {
									this.midlet.display.setCurrent(as.w());
								}
							}
						} else if (this.freeAppsOffered) {
							if (this.buyAppOffered) {
								if (index == 0) {
									this.previousMonth();
								} else if (index == 1) {
									this.view.gridTop += this.scrollStep;
									if (this.popup == null) {
										this.popup = new CalendarScreen(this, this.getWidth(), this.getHeight());
									}

									this.state = 3;
									pointerX = -100;
									pointerY = -100;
									this.selectedIndex = -1;
								} else if (index == 2) {
									this.soundController.toggle();
								} else if (index == 3) {
									this.nextMonth();
								} else if (index == 4) {
									as.o();
								} else if (index == 5) {
									as.p();
								} else if (index == 6) {
									as.q();
								} else if (index == 7) {
									this.midlet.display.setCurrent(as.w());
								}
							} else if (!this.buyAppOffered) {
								if (index == 0) {
									this.previousMonth();
								} else if (index == 1) {
									this.view.gridTop += this.scrollStep;
									if (this.popup == null) {
										this.popup = new CalendarScreen(this, this.getWidth(), this.getHeight());
									}

									this.state = 3;
									pointerX = -100;
									pointerY = -100;
									this.selectedIndex = -1;
								} else if (index == 2) {
									this.soundController.toggle();
								} else if (index == 3) {
									this.nextMonth();
								} else if (index == 4) {
									as.o();
								} else if (index == 5) {
									as.q();
								} else if (index == 6) {
									this.midlet.display.setCurrent(as.w());
								}
							}
						}
					}

					if (as.k()) {
						if (as.l()) {
							if (as.i()) {
								as.c();
							}
						} else if (as.m() && as.j()) {
							as.h();
						}

						as.a(false);
						as.b(false);
					}
				}
				break;
			// -4 and -3 step the selection forward or backward in state 1, wrapping over 0 to 7,
			// the size of iconImages. For example, 7 becomes 0 and 0 becomes 7, whatever the
			// current button count.
			case -4:
				if (this.state == 1) {
					++this.selectedIndex;
				}

				if (this.selectedIndex > this.iconImages.length - 1) {
					this.selectedIndex = 0;
				}
				break;
			case -3:
				if (this.state == 1) {
					--this.selectedIndex;
				}

				if (this.selectedIndex < 0) {
					this.selectedIndex = this.iconImages.length - 1;
				}
				break;
			// -2 and -1 switch between as.a and as.b, depending on as.i(), as.j(), as.l() and
			// as.m(). The state is checked twice, so the inner state test always holds.
			case -2:
				if (this.state == 0) {
					if (this.state == 0 && as.j()) {
						as.a(false);
						as.b(true);
						this.selectedIndex = 0;
					}
				} else if (as.k()) {
					if (as.j() && !as.m()) {
						as.a(false);
						as.b(true);
						this.selectedIndex = -1;
					} else if (as.m()) {
						as.a(false);
						as.b(false);
						this.selectedIndex = 0;
					}
				}
				break;
			case -1:
				if (this.state == 0) {
					if (this.state == 0 && as.i()) {
						as.a(true);
						as.b(false);
						this.selectedIndex = 0;
					}
				} else if (as.k()) {
					if (as.i() && !as.l()) {
						as.a(true);
						as.b(false);
						this.selectedIndex = -1;
					} else if (as.l()) {
						as.a(false);
						as.b(false);
						this.selectedIndex = 0;
					}
				}
			}
		} else if (keyCode == KEY_NUM5) {
			this.view.navigable = true;
		}

		// Runs for every key, whether or not the grid is navigable. In state 0 the key goes on to
		// the grid. In state 5, the unsupported-year notice, any key destroys the midlet and
		// notifies the platform.
		if (this.state == 0) {
			this.view.handleKey(keyCode);
		} else if (this.state == 5) {
			MIDlet app = this.midlet;
			this.midlet.destroyApp(false);
			app.notifyDestroyed();
		}

		this.repaintNow();
	}

	/**
	 * serviceRepaints blocks until the queued paint has finished, so the new screen is drawn
	 * before keyPressed returns.
	 */
	final void repaintNow() {
		this.repaint();
		this.serviceRepaints();
	}

	/**
	 * Counts taps for as.n(), but not drag events. When the count reaches as.n() it calls
	 * as.c(false) and starts again from 0. Unlike repaintNow, the repaint is only queued.
	 */
	final void updateAndRepaint() {
		if (!dragging) {
			++AppStrings.updateCounter;
		}

		System.out.println("#####LanguageDB.addUpdateCounter##########" + AppStrings.updateCounter);
		if (AppStrings.updateCounter >= as.n()) {
			as.c(false);
			AppStrings.updateCounter = 0;
			System.out.println("#################################################");
		}

		this.repaint();
	}

	/**
	 * Starts the shared day-check timer when the canvas becomes visible. It first runs after 100
	 * ms and then once a second. The null check keeps a second showNotify from starting another
	 * timer.
	 */
	protected final void showNotify() {
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new DayCheckTask(this), 100L, 1000L);
		}

	}

	/**
	 * Stops the timer while hidden. It is set to null because a cancelled Timer cannot schedule
	 * again, so the next showNotify builds a fresh one.
	 */
	protected final void hideNotify() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}

	}
}
