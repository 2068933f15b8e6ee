package com.cmcc.wificity;

public final class R {

	/**
	 * 自定义控件的规则声明
	 */
	public static final class styleable {
		/**
		 * <p>
		 * This symbol is the offset where the {@link android.R.attr#entries}
		 * attribute's value can be found in the {@link #LinearListView} array.
		 * 
		 * @attr name android:entries
		 */
		public static final int LinearListView_android_entries = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#dividerThickness} attribute's value
		 * can be found in the {@link #LinearListView} array.
		 * 
		 * @attr name com.cmcc.wificity:dividerThickness
		 */
		public static final int LinearListView_dividerThickness = 1;
		/* 自定义属性的声明*/
		public static final int[] LinearListView = {
			0x010100b2, 0x7f010059
		};
		/* 自定义属性的声明*/
		public static final int[] LockPatternView = {
			0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020,
			0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#aspect} attribute's value can be found
		 * in the {@link #LockPatternView} array.
		 * 
		 * @attr name com.cmcc.wificity:aspect
		 */
		public static final int LockPatternView_aspect = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#line} attribute's value can be found
		 * in the {@link #LockPatternView} array.
		 * 
		 * @attr name com.cmcc.wificity:line
		 */
		public static final int LockPatternView_line = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#btnNormal} attribute's value can be
		 * found in the {@link #LockPatternView} array.
		 * 
		 * @attr name com.cmcc.wificity:btnNormal
		 */
		public static final int LockPatternView_btnNormal = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#btnTouched} attribute's value can be
		 * found in the {@link #LockPatternView} array.
		 * 
		 * @attr name com.cmcc.wificity:btnTouched
		 */
		public static final int LockPatternView_btnTouched = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#circleNormal} attribute's value can
		 * be found in the {@link #LockPatternView} array.
		 * 
		 * @attr name com.cmcc.wificity:circleNormal
		 */
		public static final int LockPatternView_circleNormal = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#circleGreen} attribute's value can be
		 * found in the {@link #LockPatternView} array.
		 * 
		 * @attr name com.cmcc.wificity:circleGreen
		 */
		public static final int LockPatternView_circleGreen = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#circleRed} attribute's value can be
		 * found in the {@link #LockPatternView} array.
		 * 
		 * @attr name com.cmcc.wificity:circleRed
		 */
		public static final int LockPatternView_circleRed = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#arrowGreenUp} attribute's value can
		 * be found in the {@link #LockPatternView} array.
		 * 
		 * @attr name com.cmcc.wificity:arrowGreenUp
		 */
		public static final int LockPatternView_arrowGreenUp = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#arrowRedUp} attribute's value can be
		 * found in the {@link #LockPatternView} array.
		 * 
		 * @attr name com.cmcc.wificity:arrowRedUp
		 */
		public static final int LockPatternView_arrowRedUp = 8;
		/* 自定义属性的声明*/
		public static final int[] MaskImage = {
			0x7f010089, 0x7f01008a
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#image} attribute's value can be found
		 * in the {@link #MaskImage} array.
		 * 
		 * @attr name com.cmcc.wificity:image
		 */
		public static final int MaskImage_image = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#mask} attribute's value can be found
		 * in the {@link #MaskImage} array.
		 * 
		 * @attr name com.cmcc.wificity:mask
		 */
		public static final int MaskImage_mask = 1;
		/* 自定义属性的声明*/
		public static final int[] MessageTag = {
			0x7f010034
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#xvisible} attribute's value can be
		 * found in the {@link #MessageTag} array.
		 * 
		 * @attr name com.cmcc.wificity:xvisible
		 */
		public static final int MessageTag_xvisible = 0;
		/* 自定义属性的声明*/
		public static final int[] ProgressWheel = {
			0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b,
			0x7f01004c, 0x7f01004d, 0x7f01004e, 0x7f01004f, 0x7f010050,
			0x7f010051, 0x7f010052, 0x7f010053
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#xnsctext} attribute's value can be
		 * found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:xnsctext
		 */
		public static final int ProgressWheel_xnsctext = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#xnsctextColor} attribute's value can
		 * be found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:xnsctextColor
		 */
		public static final int ProgressWheel_xnsctextColor = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#xnsctextSize} attribute's value can
		 * be found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:xnsctextSize
		 */
		public static final int ProgressWheel_xnsctextSize = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#barColor} attribute's value can be
		 * found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:barColor
		 */
		public static final int ProgressWheel_barColor = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#rimColor} attribute's value can be
		 * found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:rimColor
		 */
		public static final int ProgressWheel_rimColor = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#rimWidth} attribute's value can be
		 * found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:rimWidth
		 */
		public static final int ProgressWheel_rimWidth = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#spinSpeed} attribute's value can be
		 * found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:spinSpeed
		 */
		public static final int ProgressWheel_spinSpeed = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#delayMillis} attribute's value can be
		 * found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:delayMillis
		 */
		public static final int ProgressWheel_delayMillis = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#circleColor} attribute's value can be
		 * found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:circleColor
		 */
		public static final int ProgressWheel_circleColor = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#radius} attribute's value can be
		 * found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:radius
		 */
		public static final int ProgressWheel_radius = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#barWidth} attribute's value can be
		 * found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:barWidth
		 */
		public static final int ProgressWheel_barWidth = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#barLength} attribute's value can be
		 * found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:barLength
		 */
		public static final int ProgressWheel_barLength = 11;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#isautospin} attribute's value can be
		 * found in the {@link #ProgressWheel} array.
		 * 
		 * @attr name com.cmcc.wificity:isautospin
		 */
		public static final int ProgressWheel_isautospin = 12;
		/* 自定义属性的声明*/
		public static final int[] PullToRefresh = {
			0x7f01006f, 0x7f010070, 0x7f010071, 0x7f010072, 0x7f010073,
			0x7f010074, 0x7f010075, 0x7f010076, 0x7f010077, 0x7f010078,
			0x7f010079, 0x7f01007a, 0x7f01007b, 0x7f01007c, 0x7f01007d,
			0x7f01007e, 0x7f01007f, 0x7f010080, 0x7f010081
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrRefreshableViewBackground}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrRefreshableViewBackground
		 */
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrHeaderBackground} attribute's
		 * value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrHeaderBackground
		 */
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrHeaderTextColor} attribute's value
		 * can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrHeaderTextColor
		 */
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrHeaderSubTextColor} attribute's
		 * value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrHeaderSubTextColor
		 */
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrMode} attribute's value can be
		 * found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrMode
		 */
		public static final int PullToRefresh_ptrMode = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrShowIndicator} attribute's value
		 * can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrShowIndicator
		 */
		public static final int PullToRefresh_ptrShowIndicator = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrDrawable} attribute's value can be
		 * found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrDrawable
		 */
		public static final int PullToRefresh_ptrDrawable = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrDrawableStart} attribute's value
		 * can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrDrawableStart
		 */
		public static final int PullToRefresh_ptrDrawableStart = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrDrawableEnd} attribute's value can
		 * be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrDrawableEnd
		 */
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrOverScroll} attribute's value can
		 * be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrOverScroll
		 */
		public static final int PullToRefresh_ptrOverScroll = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrHeaderTextAppearance} attribute's
		 * value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrHeaderTextAppearance
		 */
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrSubHeaderTextAppearance}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrSubHeaderTextAppearance
		 */
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrAnimationStyle} attribute's value
		 * can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrAnimationStyle
		 */
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrScrollingWhileRefreshingEnabled}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrScrollingWhileRefreshingEnabled
		 */
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrListViewExtrasEnabled} attribute's
		 * value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrListViewExtrasEnabled
		 */
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrRotateDrawableWhilePulling}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrRotateDrawableWhilePulling
		 */
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrAdapterViewBackground} attribute's
		 * value can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrAdapterViewBackground
		 */
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrDrawableTop} attribute's value can
		 * be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrDrawableTop
		 */
		public static final int PullToRefresh_ptrDrawableTop = 17;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#ptrDrawableBottom} attribute's value
		 * can be found in the {@link #PullToRefresh} array.
		 * 
		 * @attr name com.cmcc.wificity:ptrDrawableBottom
		 */
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		/* 自定义属性的声明*/
		public static final int[] SatelliteMenu = {
			0x7f010082, 0x7f010083, 0x7f010084, 0x7f010085, 0x7f010086
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#expandDuration} attribute's value can
		 * be found in the {@link #SatelliteMenu} array.
		 * 
		 * @attr name com.cmcc.wificity:expandDuration
		 */
		public static final int SatelliteMenu_expandDuration = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#closeOnClick} attribute's value can
		 * be found in the {@link #SatelliteMenu} array.
		 * 
		 * @attr name com.cmcc.wificity:closeOnClick
		 */
		public static final int SatelliteMenu_closeOnClick = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#totalSpacingDegree} attribute's value
		 * can be found in the {@link #SatelliteMenu} array.
		 * 
		 * @attr name com.cmcc.wificity:totalSpacingDegree
		 */
		public static final int SatelliteMenu_totalSpacingDegree = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#satelliteDistance} attribute's value
		 * can be found in the {@link #SatelliteMenu} array.
		 * 
		 * @attr name com.cmcc.wificity:satelliteDistance
		 */
		public static final int SatelliteMenu_satelliteDistance = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#mainImage} attribute's value can be
		 * found in the {@link #SatelliteMenu} array.
		 * 
		 * @attr name com.cmcc.wificity:mainImage
		 */
		public static final int SatelliteMenu_mainImage = 4;
		/* 自定义属性的声明*/
		public static final int[] SlidingDrawer = {
			0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029,
			0x7f01002a
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#handle} attribute's value can be found
		 * in the {@link #SlidingDrawer} array.
		 * 
		 * @attr name com.cmcc.wificity:handle
		 */
		public static final int SlidingDrawer_handle = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#content} attribute's value can be
		 * found in the {@link #SlidingDrawer} array.
		 * 
		 * @attr name com.cmcc.wificity:content
		 */
		public static final int SlidingDrawer_content = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#bottomOffset} attribute's value can
		 * be found in the {@link #SlidingDrawer} array.
		 * 
		 * @attr name com.cmcc.wificity:bottomOffset
		 */
		public static final int SlidingDrawer_bottomOffset = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#topOffset} attribute's value can be
		 * found in the {@link #SlidingDrawer} array.
		 * 
		 * @attr name com.cmcc.wificity:topOffset
		 */
		public static final int SlidingDrawer_topOffset = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#allowSingleTap} attribute's value can
		 * be found in the {@link #SlidingDrawer} array.
		 * 
		 * @attr name com.cmcc.wificity:allowSingleTap
		 */
		public static final int SlidingDrawer_allowSingleTap = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#animateOnClick} attribute's value can
		 * be found in the {@link #SlidingDrawer} array.
		 * 
		 * @attr name com.cmcc.wificity:animateOnClick
		 */
		public static final int SlidingDrawer_animateOnClick = 5;
		/* 自定义属性的声明*/
		public static final int[] SlidingUpPanelLayout = {
			0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057, 0x7f010058
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#collapsedHeight} attribute's value can
		 * be found in the {@link #SlidingUpPanelLayout} array.
		 * 
		 * @attr name com.cmcc.wificity:collapsedHeight
		 */
		public static final int SlidingUpPanelLayout_collapsedHeight = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#shadowHeight} attribute's value can
		 * be found in the {@link #SlidingUpPanelLayout} array.
		 * 
		 * @attr name com.cmcc.wificity:shadowHeight
		 */
		public static final int SlidingUpPanelLayout_shadowHeight = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#fadeColor} attribute's value can be
		 * found in the {@link #SlidingUpPanelLayout} array.
		 * 
		 * @attr name com.cmcc.wificity:fadeColor
		 */
		public static final int SlidingUpPanelLayout_fadeColor = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#flingVelocity} attribute's value can
		 * be found in the {@link #SlidingUpPanelLayout} array.
		 * 
		 * @attr name com.cmcc.wificity:flingVelocity
		 */
		public static final int SlidingUpPanelLayout_flingVelocity = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#dragView} attribute's value can be
		 * found in the {@link #SlidingUpPanelLayout} array.
		 * 
		 * @attr name com.cmcc.wificity:dragView
		 */
		public static final int SlidingUpPanelLayout_dragView = 4;
		/* 自定义属性的声明*/
		public static final int[] TextWrapView = {
			0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039,
			0x7f01003a
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#text} attribute's value can be found
		 * in the {@link #TextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:text
		 */
		public static final int TextWrapView_text = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#textSizes} attribute's value can be
		 * found in the {@link #TextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:textSizes
		 */
		public static final int TextWrapView_textSizes = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#textColorc} attribute's value can be
		 * found in the {@link #TextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:textColorc
		 */
		public static final int TextWrapView_textColorc = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#textStyle} attribute's value can be
		 * found in the {@link #TextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:textStyle
		 */
		public static final int TextWrapView_textStyle = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#typeface} attribute's value can be
		 * found in the {@link #TextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:typeface
		 */
		public static final int TextWrapView_typeface = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#maxLines} attribute's value can be
		 * found in the {@link #TextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:maxLines
		 */
		public static final int TextWrapView_maxLines = 5;
		/* 自定义属性的声明*/
		public static final int[] TitlePageIndicator = {
			0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
			0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
			0x7f010011, 0x7f010012, 0x7f010013
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#clipPadding} attribute's value can be
		 * found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:clipPadding
		 */
		public static final int TitlePageIndicator_clipPadding = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#footerColor} attribute's value can be
		 * found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:footerColor
		 */
		public static final int TitlePageIndicator_footerColor = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#footerLineHeight} attribute's value
		 * can be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:footerLineHeight
		 */
		public static final int TitlePageIndicator_footerLineHeight = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#footerIndicatorStyle} attribute's
		 * value can be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:footerIndicatorStyle
		 */
		public static final int TitlePageIndicator_footerIndicatorStyle = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#footerIndicatorHeight} attribute's
		 * value can be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:footerIndicatorHeight
		 */
		public static final int TitlePageIndicator_footerIndicatorHeight = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#footerIndicatorUnderlinePadding}
		 * attribute's value can be found in the {@link #TitlePageIndicator}
		 * array.
		 * 
		 * @attr name com.cmcc.wificity:footerIndicatorUnderlinePadding
		 */
		public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#footerPadding} attribute's value can
		 * be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:footerPadding
		 */
		public static final int TitlePageIndicator_footerPadding = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#selectedColor} attribute's value can
		 * be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:selectedColor
		 */
		public static final int TitlePageIndicator_selectedColor = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#selectedBold} attribute's value can
		 * be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:selectedBold
		 */
		public static final int TitlePageIndicator_selectedBold = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#textColor} attribute's value can be
		 * found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:textColor
		 */
		public static final int TitlePageIndicator_textColor = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#textSize} attribute's value can be
		 * found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:textSize
		 */
		public static final int TitlePageIndicator_textSize = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#titlePadding} attribute's value can
		 * be found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:titlePadding
		 */
		public static final int TitlePageIndicator_titlePadding = 11;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#topPadding} attribute's value can be
		 * found in the {@link #TitlePageIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:topPadding
		 */
		public static final int TitlePageIndicator_topPadding = 12;
		/* 自定义属性的声明*/
		public static final int[] UIButton = {
			0x7f01008b, 0x7f01008c, 0x7f01008d
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#maintitle} attribute's value can be
		 * found in the {@link #UIButton} array.
		 * 
		 * @attr name com.cmcc.wificity:maintitle
		 */
		public static final int UIButton_maintitle = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#subtitle} attribute's value can be
		 * found in the {@link #UIButton} array.
		 * 
		 * @attr name com.cmcc.wificity:subtitle
		 */
		public static final int UIButton_subtitle = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#uimage} attribute's value can be
		 * found in the {@link #UIButton} array.
		 * 
		 * @attr name com.cmcc.wificity:uimage
		 */
		public static final int UIButton_uimage = 2;
		/* 自定义属性的声明*/
		public static final int[] UserInfoLayout = {
			0x7f01002e, 0x7f01002f, 0x7f010030
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#background} attribute's value can be
		 * found in the {@link #UserInfoLayout} array.
		 * 
		 * @attr name com.cmcc.wificity:background
		 */
		public static final int UserInfoLayout_background = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#textcolor} attribute's value can be
		 * found in the {@link #UserInfoLayout} array.
		 * 
		 * @attr name com.cmcc.wificity:textcolor
		 */
		public static final int UserInfoLayout_textcolor = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title} attribute's value can be found
		 * in the {@link #UserInfoLayout} array.
		 * 
		 * @attr name com.cmcc.wificity:title
		 */
		public static final int UserInfoLayout_title = 2;
		/* 自定义属性的声明*/
		public static final int[] ViewPagerIndicator = {
			0x7f010004, 0x7f010005, 0x7f010006
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#vpiTitlePageIndicatorStyle}
		 * attribute's value can be found in the {@link #ViewPagerIndicator}
		 * array.
		 * 
		 * @attr name com.cmcc.wificity:vpiTitlePageIndicatorStyle
		 */
		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#vpiTabPageIndicatorStyle} attribute's
		 * value can be found in the {@link #ViewPagerIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:vpiTabPageIndicatorStyle
		 */
		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#vpiTabTextStyle} attribute's value
		 * can be found in the {@link #ViewPagerIndicator} array.
		 * 
		 * @attr name com.cmcc.wificity:vpiTabTextStyle
		 */
		public static final int ViewPagerIndicator_vpiTabTextStyle = 2;
		/* 自定义属性的声明*/
		public static final int[] ViolationTitle = {
			0x7f01008e, 0x7f01008f, 0x7f010090, 0x7f010091, 0x7f010092,
			0x7f010093, 0x7f010094, 0x7f010095, 0x7f010096, 0x7f010097,
			0x7f010098
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_left_action} attribute's value
		 * can be found in the {@link #ViolationTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_left_action
		 */
		public static final int ViolationTitle_title_left_action = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_left_image} attribute's value
		 * can be found in the {@link #ViolationTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_left_image
		 */
		public static final int ViolationTitle_title_left_image = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_right_image} attribute's value
		 * can be found in the {@link #ViolationTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_right_image
		 */
		public static final int ViolationTitle_title_right_image = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_left_visable} attribute's value
		 * can be found in the {@link #ViolationTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_left_visable
		 */
		public static final int ViolationTitle_title_left_visable = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_right_visable} attribute's
		 * value can be found in the {@link #ViolationTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_right_visable
		 */
		public static final int ViolationTitle_title_right_visable = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_text_name} attribute's value
		 * can be found in the {@link #ViolationTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_text_name
		 */
		public static final int ViolationTitle_title_text_name = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_text_right} attribute's value
		 * can be found in the {@link #ViolationTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_text_right
		 */
		public static final int ViolationTitle_title_text_right = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_text_left} attribute's value
		 * can be found in the {@link #ViolationTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_text_left
		 */
		public static final int ViolationTitle_title_text_left = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_text_color} attribute's value
		 * can be found in the {@link #ViolationTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_text_color
		 */
		public static final int ViolationTitle_title_text_color = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_text_size} attribute's value
		 * can be found in the {@link #ViolationTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_text_size
		 */
		public static final int ViolationTitle_title_text_size = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_bg} attribute's value can be
		 * found in the {@link #ViolationTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_bg
		 */
		public static final int ViolationTitle_title_bg = 10;
		/* 自定义属性的声明*/
		public static final int[] WebImageView = {
			0x7f010003
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#defaultImage} attribute's value can
		 * be found in the {@link #WebImageView} array.
		 * 
		 * @attr name com.cmcc.wificity:defaultImage
		 */
		public static final int WebImageView_defaultImage = 0;
		/* 自定义属性的声明*/
		public static final int[] WicityTab = {
			0x7f010032, 0x7f010033
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#widget_background} attribute's value
		 * can be found in the {@link #WicityTab} array.
		 * 
		 * @attr name com.cmcc.wificity:widget_background
		 */
		public static final int WicityTab_widget_background = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#widget_color} attribute's value can
		 * be found in the {@link #WicityTab} array.
		 * 
		 * @attr name com.cmcc.wificity:widget_color
		 */
		public static final int WicityTab_widget_color = 1;
		/* 自定义属性的声明*/
		public static final int[] WicityTitle = {
			0x7f010000, 0x7f010001, 0x7f010002
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#right_image} attribute's value can be
		 * found in the {@link #WicityTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:right_image
		 */
		public static final int WicityTitle_right_image = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#isVisible} attribute's value can be
		 * found in the {@link #WicityTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:isVisible
		 */
		public static final int WicityTitle_isVisible = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#title_name} attribute's value can be
		 * found in the {@link #WicityTitle} array.
		 * 
		 * @attr name com.cmcc.wificity:title_name
		 */
		public static final int WicityTitle_title_name = 2;
		/* 自定义属性的声明*/
		public static final int[] Workspace = {
			0x7f010031
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#defaultScreen_Workspace} attribute's
		 * value can be found in the {@link #Workspace} array.
		 * 
		 * @attr name com.cmcc.wificity:defaultScreen_Workspace
		 */
		public static final int Workspace_defaultScreen_Workspace = 0;
		/* 自定义属性的声明*/
		public static final int[] appEdit = {
			0x7f01006e
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#contentEdit} attribute's value can be
		 * found in the {@link #appEdit} array.
		 * 
		 * @attr name com.cmcc.wificity:contentEdit
		 */
		public static final int appEdit_contentEdit = 0;
		/* 自定义属性的声明*/
		public static final int[] drawerTool = {
			0x7f010087, 0x7f010088
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#uc_content} attribute's value can be
		 * found in the {@link #drawerTool} array.
		 * 
		 * @attr name com.cmcc.wificity:uc_content
		 */
		public static final int drawerTool_uc_content = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#uc_content_width} attribute's value
		 * can be found in the {@link #drawerTool} array.
		 * 
		 * @attr name com.cmcc.wificity:uc_content_width
		 */
		public static final int drawerTool_uc_content_width = 1;
		/* 自定义属性的声明*/
		public static final int[] roundedimageview = {
			0x7f010019, 0x7f01001a, 0x7f01001b
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#border_thickness} attribute's value
		 * can be found in the {@link #roundedimageview} array.
		 * 
		 * @attr name com.cmcc.wificity:border_thickness
		 */
		public static final int roundedimageview_border_thickness = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#border_inside_color} attribute's
		 * value can be found in the {@link #roundedimageview} array.
		 * 
		 * @attr name com.cmcc.wificity:border_inside_color
		 */
		public static final int roundedimageview_border_inside_color = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#border_outside_color} attribute's
		 * value can be found in the {@link #roundedimageview} array.
		 * 
		 * @attr name com.cmcc.wificity:border_outside_color
		 */
		public static final int roundedimageview_border_outside_color = 2;
		/*自定义属性的声明*/
		public static final int[] obvirio_paper_FlipPageWidget = {
			0x7f010099, 0x7f01009a, 0x7f01009b
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#defaultScreen}
		 * attribute's value can be found in the
		 * {@link #obvirio_paper_FlipPageWidget} array.
		 * 
		 * @attr name com.cmcc.wificity:defaultScreen
		 */
		public static final int obvirio_paper_FlipPageWidget_defaultScreen = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#recyclableInWidget}
		 * attribute's value can be found in the
		 * {@link #obvirio_paper_FlipPageWidget} array.
		 * 
		 * @attr name com.cmcc.wificity:recyclableInWidget
		 */
		public static final int obvirio_paper_FlipPageWidget_recyclableInWidget = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#recycleView_layout}
		 * attribute's value can be found in the
		 * {@link #obvirio_paper_FlipPageWidget} array.
		 * 
		 * @attr name com.cmcc.wificity:recycleView_layout
		 */
		public static final int obvirio_paper_FlipPageWidget_recycleView_layout = 2;
		/**自定义属性的声明*/
		public static final int[] DatePicker = {
			0x7f01005a, 0x7f01005b
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#startYear} attribute's value can be
		 * found in the {@link #DatePicker} array.
		 * 
		 * @attr name com.cmcc.wificity:startYear
		 */
		public static final int DatePicker_startYear = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#endYear} attribute's value can be
		 * found in the {@link #DatePicker} array.
		 * 
		 * @attr name com.cmcc.wificity:endYear
		 */
		public static final int DatePicker_endYear = 1;
		/*自定义属性的声明*/
		public static final int[] DragSortListView = {
			0x7f01005c, 0x7f01005d, 0x7f01005e, 0x7f01005f, 0x7f010060,
			0x7f010061, 0x7f010062, 0x7f010063, 0x7f010064, 0x7f010065,
			0x7f010066, 0x7f010067, 0x7f010068, 0x7f010069, 0x7f01006a,
			0x7f01006b, 0x7f01006c, 0x7f01006d
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#collapsed_height} attribute's value
		 * can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:collapsed_height
		 */
		public static final int DragSortListView_collapsed_height = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#drag_scroll_start} attribute's value
		 * can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:drag_scroll_start
		 */
		public static final int DragSortListView_drag_scroll_start = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#max_drag_scroll_speed} attribute's
		 * value can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:max_drag_scroll_speed
		 */
		public static final int DragSortListView_max_drag_scroll_speed = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#float_background_color} attribute's
		 * value can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:float_background_color
		 */
		public static final int DragSortListView_float_background_color = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#remove_mode} attribute's value can be
		 * found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:remove_mode
		 */
		public static final int DragSortListView_remove_mode = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#track_drag_sort} attribute's value
		 * can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:track_drag_sort
		 */
		public static final int DragSortListView_track_drag_sort = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#float_alpha} attribute's value can be
		 * found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:float_alpha
		 */
		public static final int DragSortListView_float_alpha = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#slide_shuffle_speed} attribute's
		 * value can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:slide_shuffle_speed
		 */
		public static final int DragSortListView_slide_shuffle_speed = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#remove_animation_duration} attribute's
		 * value can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:remove_animation_duration
		 */
		public static final int DragSortListView_remove_animation_duration = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#drop_animation_duration} attribute's
		 * value can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:drop_animation_duration
		 */
		public static final int DragSortListView_drop_animation_duration = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#drag_enabled} attribute's value can
		 * be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:drag_enabled
		 */
		public static final int DragSortListView_drag_enabled = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#sort_enabled} attribute's value can
		 * be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:sort_enabled
		 */
		public static final int DragSortListView_sort_enabled = 11;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#remove_enabled} attribute's value can
		 * be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:remove_enabled
		 */
		public static final int DragSortListView_remove_enabled = 12;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#drag_start_mode} attribute's value
		 * can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:drag_start_mode
		 */
		public static final int DragSortListView_drag_start_mode = 13;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#drag_handle_id} attribute's value can
		 * be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:drag_handle_id
		 */
		public static final int DragSortListView_drag_handle_id = 14;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#fling_handle_id} attribute's value
		 * can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:fling_handle_id
		 */
		public static final int DragSortListView_fling_handle_id = 15;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#click_remove_id} attribute's value
		 * can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:click_remove_id
		 */
		public static final int DragSortListView_click_remove_id = 16;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#use_default_controller} attribute's
		 * value can be found in the {@link #DragSortListView} array.
		 * 
		 * @attr name com.cmcc.wificity:use_default_controller
		 */
		public static final int DragSortListView_use_default_controller = 17;
		/*自定义属性的声明*/
		public static final int[] FloatNaviBar = {
			0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#slider} attribute's value can be
		 * found in the {@link #FloatNaviBar} array.
		 * 
		 * @attr name com.cmcc.wificity:slider
		 */
		public static final int FloatNaviBar_slider = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#tabLeft} attribute's value can be
		 * found in the {@link #FloatNaviBar} array.
		 * 
		 * @attr name com.cmcc.wificity:tabLeft
		 */
		public static final int FloatNaviBar_tabLeft = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#tabRight} attribute's value can be
		 * found in the {@link #FloatNaviBar} array.
		 * 
		 * @attr name com.cmcc.wificity:tabRight
		 */
		public static final int FloatNaviBar_tabRight = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#tabCount} attribute's value can be
		 * found in the {@link #FloatNaviBar} array.
		 * 
		 * @attr name com.cmcc.wificity:tabCount
		 */
		public static final int FloatNaviBar_tabCount = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#tabArrowEnabled} attribute's value
		 * can be found in the {@link #FloatNaviBar} array.
		 * 
		 * @attr name com.cmcc.wificity:tabArrowEnabled
		 */
		public static final int FloatNaviBar_tabArrowEnabled = 4;
		/*自定义属性的声明*/
		public static final int[] IconCheckBoxPreference = {
			0x7f01002d
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#isselect} attribute's value can be
		 * found in the {@link #IconCheckBoxPreference} array.
		 * 
		 * @attr name com.cmcc.wificity:isselect
		 */
		public static final int IconCheckBoxPreference_isselect = 0;
		/*自定义属性的声明*/
		public static final int[] IconPreference = {
			0x7f01002b, 0x7f01002c
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#head_image} attribute's value can be
		 * found in the {@link #IconPreference} array.
		 * 
		 * @attr name com.cmcc.wificity:head_image
		 */
		public static final int IconPreference_head_image = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#stern_image} attribute's value can be
		 * found in the {@link #IconPreference} array.
		 * 
		 * @attr name com.cmcc.wificity:stern_image
		 */
		public static final int IconPreference_stern_image = 1;
		/*自定义属性的声明*/
		public static final int[] ImageTextWrapView = {
			0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038, 0x7f01003b,
			0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040,
			0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045,
			0x7f010046
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#text} attribute's value can be found
		 * in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:text
		 */
		public static final int ImageTextWrapView_text = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#textSizes} attribute's value can be
		 * found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:textSizes
		 */
		public static final int ImageTextWrapView_textSizes = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#textColorc} attribute's value can be
		 * found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:textColorc
		 */
		public static final int ImageTextWrapView_textColorc = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#textStyle} attribute's value can be
		 * found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:textStyle
		 */
		public static final int ImageTextWrapView_textStyle = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#titleS} attribute's value can be
		 * found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:titleS
		 */
		public static final int ImageTextWrapView_titleS = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#titleSized} attribute's value can be
		 * found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:titleSized
		 */
		public static final int ImageTextWrapView_titleSized = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#titleColorc} attribute's value can be
		 * found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:titleColorc
		 */
		public static final int ImageTextWrapView_titleColorc = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#titleStyle} attribute's value can be
		 * found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:titleStyle
		 */
		public static final int ImageTextWrapView_titleStyle = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#textMaxLines} attribute's value can
		 * be found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:textMaxLines
		 */
		public static final int ImageTextWrapView_textMaxLines = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#titleTextPadding} attribute's value
		 * can be found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:titleTextPadding
		 */
		public static final int ImageTextWrapView_titleTextPadding = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#imagePadding} attribute's value can
		 * be found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:imagePadding
		 */
		public static final int ImageTextWrapView_imagePadding = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#imgSizeMode} attribute's value can be
		 * found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:imgSizeMode
		 */
		public static final int ImageTextWrapView_imgSizeMode = 11;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#imgWidth} attribute's value can be
		 * found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:imgWidth
		 */
		public static final int ImageTextWrapView_imgWidth = 12;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#imgHeight} attribute's value can be
		 * found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:imgHeight
		 */
		public static final int ImageTextWrapView_imgHeight = 13;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#imgSizeInLines} attribute's value can
		 * be found in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:imgSizeInLines
		 */
		public static final int ImageTextWrapView_imgSizeInLines = 14;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.cmcc.wificity.R.attr#img} attribute's value can be found
		 * in the {@link #ImageTextWrapView} array.
		 * 
		 * @attr name com.cmcc.wificity:img
		 */
		public static final int ImageTextWrapView_img = 15;
	}

	public static final class xml {
		public static final int map_config = 0x7f060000;
	}
}
