/*
 * Holds the game's user-facing texts as constants, one public static final String array per
 * message, with the English text in slot 0 and the Russian text in slot 1. Every array declared
 * here has exactly two entries, so any index outside 0..1 throws ArrayIndexOutOfBoundsException on
 * lookup. The mutable static languageIndex sits beside them as a slot number, but nothing in this
 * class reads or checks it. Some texts carry a % marker for a value or a \n line break, and a few
 * fields share one array object with another field instead of owning their own.
 */
package app.text;

/**
 * Has only static members and the implicit public no-argument constructor, so an instance would
 * carry no state of its own and adds nothing over reading the fields by class name.
 */
public class LocalStrings {

    /**
     * Java sets this to 0 before any code runs, which lines up with the English slot of every
     * array. It is neither final nor range-checked: a value such as 2 or -1 makes any lookup with
     * it throw. As a plain static without volatile or locking, a write on one thread has no
     * guaranteed visibility on another.
     */
    public static int languageIndex;

    /**
     * final fixes only the array reference, not its contents: code such as playLabel[0] = "Start"
     * still compiles and replaces the text for every reader of this field, and the same holds for
     * each array below.
     */
    public static final String[] playLabel = new String[]{
            "Play",
            "Играть"
    };

    public static final String[] aboutLabel = new String[]{
            "About",
            "Авторы"
    };

    public static final String[] wheelOfFortune = new String[]{
            "Wheel of fortune",
            "Колесо удачи"
    };

    /**
     * Like the other labels, it is a two-slot pair whose order must match every other array,
     * because one shared index selects the language across all fields.
     */
    public static final String[] levelFailed = new String[]{
            "Level failed",
            "Уровень не пройден"
    };

    public static final String[] restoreLivesHint = new String[]{
            "Can restore lives only when zero lives!",
            "Можно восстановить лишь полностью отсутствующие жизни!"
    };

    public static final String[] cancel = new String[]{
            "Cancel",
            "Отмена"
    };

    /**
     * Holds the same two texts as yesDialog further down, but it is a separate array, so
     * reassigning a slot of one leaves the other unchanged.
     */
    public static final String[] yes = new String[]{
            "Yes",
            "Да"
    };

    /**
     * Slot 0 holds two sentences split by an embedded \n, so where the text renderer honours line
     * breaks it appears on two lines.
     */
    public static final String[] noTurns = new String[]{
            "No turns!\nReshuffle!",
            "Нет доступных ходов!"
    };

    public static final String[] notEnoughCoins = new String[]{
            "Not enough coins!",
            "Недостаточно золота!"
    };

    public static final String[] noLives = new String[]{
            "No lives",
            "Нет жизней"
    };

    public static final String[] buyCoins = new String[]{
            "Buy coins",
            "Купить золото"
    };

    public static final String[] yourCoins = new String[]{
            "Your coins",
            "Ваше золото"
    };

    /**
     * The % marks where a value goes. A bare % followed by a dot is not a complete
     * java.util.Formatter conversion, so String.format would reject this text; it needs a plain
     * replacement of the marker, for example String.replace.
     */
    public static final String[] needMore = new String[]{
            "You need %.",
            "Вам нужно %."
    };

    public static final String[] adSettings = new String[]{
            "Ad Settings",
            "Настройки рекламы"
    };

    public static final String[] adsPrompt = new String[]{
            "What ads do you prefer to see?",
            "Какую рекламу вы предпочитаете видеть?"
    };

    public static final String[] personalizedAds = new String[]{
            "Personalized",
            "Персонализированную"
    };

    public static final String[] nonPersonalizedAds = new String[]{
            "Non-personalized",
            "Неперсонализированную"
    };

    /**
     * The % marker stands where the count of extra turns goes, in front of the word in both slots.
     */
    public static final String[] extraTurnsPlural = new String[]{
            "+% turns!",
            "+% ходов!"
    };

    /**
     * Slot 0 is identical to extraTurnsPlural; only slot 1 differs, carrying a different word form
     * for the count, so picking between the two fields only matters for the second language.
     */
    public static final String[] extraTurnsSingular = new String[]{
            "+% turns!",
            "+% хода!"
    };

    /**
     * Both slots contain a \n and end with a colon, and neither holds a % marker, so any number
     * shown with this text has to be joined on after the colon rather than substituted into it.
     */
    public static final String[] outOfTurns = new String[]{
            "Out of turns!\nBarriers remain:",
            "Закончились ходы!\nОсталось препятствий:"
    };

    public static final String[] goal = new String[]{
            "Goal",
            "Цель"
    };

    public static final String[] next = new String[]{
            "Next",
            "Далее"
    };

    public static final String[] day = new String[]{
            "Day",
            "День"
    };

    public static final String[] launchFor = new String[]{
            "Launch for",
            "Сыграть за"
    };

    public static final String[] dailyLaunch = new String[]{
            "Daily Launch",
            "Ежедневный запуск"
    };

    /**
     * comeTomorrow and comeTomorrowGift below are independent arrays with different texts; neither
     * is derived from the other.
     */
    public static final String[] comeTomorrow = new String[]{
            "Come tomorrow!",
            "Заходите завтра!"
    };

    public static final String[] comeTomorrowGift = new String[]{
            "Come tomorrow to get gift!",
            "Приходите завтра за наградой!"
    };

    public static final String[] playServices = new String[]{
            "Play Services",
            "Игровые сервисы"
    };

    public static final String[] signInPrompt = new String[]{
            "Sign in to Google Play to access achievements!",
            "Войдите в Google Play для доступа к достижениям!"
    };

    public static final String[] login = new String[]{
            "Login",
            "Войти"
    };

    public static final String[] rewards = new String[]{
            "Rewards",
            "Награда"
    };

    /**
     * Slot 1 is the same text as in rewards above, so for the second language the singular and
     * plural fields read identically; only slot 0 differs.
     */
    public static final String[] reward = new String[]{
            "Reward",
            "Награда"
    };

    public static final String[] ok = new String[]{
            "Ok",
            "Ок"
    };

    /**
     * Ends with a colon and has no % marker, so any time value shown with it has to follow the
     * text rather than be inserted into it.
     */
    public static final String[] timeToRestoreLive = new String[]{
            "Time to restore live:",
            "Время до новой жизни:"
    };

    public static final String[] swapHint = new String[]{
            "Allows you to swap any two crystals!",
            "Позволяет поменять местами два любых кристалла!"
    };

    /**
     * bombRadiusAltHint further down holds the same two texts in its own array, so changing the
     * wording here does not change that field.
     */
    public static final String[] bombRadiusHint = new String[]{
            "Bombs all crystals within a radius of two cells from the selected!",
            "Взрывает все кристаллы в радиусе двух от выбранного!"
    };

    public static final String[] collectHint = new String[]{
            "Collects a crystal or destroys an obstacle on a tile!",
            "Собирает кристалл или разрушает препятствие на клетке!"
    };

    public static final String[] columnHint = new String[]{
            "Gathers a column with crystals!",
            "Собирает столбец с кристаллами!"
    };

    public static final String[] completePreviousHint = new String[]{
            "First you have to complete the previous levels!",
            "Сперва вы должны пройти предыдущие уровни!"
    };

    public static final String[] dailyReward = new String[]{
            "Daily Reward",
            "Ежедневная награда"
    };

    public static final String[] buy = new String[]{
            "Buy",
            "Купить"
    };

    public static final String[] score = new String[]{
            "Score",
            "Очки"
    };

    public static final String[] level = new String[]{
            "Level",
            "Уровень"
    };

    public static final String[] close = new String[]{
            "Close",
            "Закрыть"
    };

    public static final String[] bonusSpendHint = new String[]{
            "You can spend gold on the purchase of bonuses",
            "Вы можете потратить золото на покупку бонусов"
    };

    /**
     * clickMoveHint, swapNowHint and greenCollectHint are also reached through the alias fields
     * declared just below, so editing their slots changes the text under those names as well.
     */
    public static final String[] clickMoveHint = new String[]{
            "Click on the crystal you want to move!",
            "Нажми на кристалл, который ты собираешься передвинуть!"
    };

    public static final String[] swapNowHint = new String[]{
            "Now swap it with a neighboring crystal!",
            "Теперь поменяй его местами с соседним кристаллом!"
    };

    public static final String[] greenCollectHint = new String[]{
            "Keep collecting green crystals until you complete the level!",
            "Продолжай собирать зеленые кристаллы, пока не пройдешь уровень!"
    };

    // Tutorial steps 0 and 2 name these texts by the gem they point at: the one to move, the one to swap with, the goal.
    public static final String[] primaryTargetHint = clickMoveHint;
    /**
     * Assigned the very array object of swapNowHint, not a copy. Static initializers run in
     * textual order, so each source array has to be declared above its alias: naming a later
     * static field here by its simple name would be an illegal forward reference and fail to
     * compile.
     */
    public static final String[] secondaryTargetHint = swapNowHint;
    /**
     * Shares greenCollectHint's array, so both names always return the same two strings, including
     * after any slot is reassigned.
     */
    public static final String[] tertiaryTargetHint = greenCollectHint;
    /**
     * Points to the same array as clickMoveHint and primaryTargetHint, so three field names denote
     * one object and a change through any of them shows through all three.
     */
    public static final String[] primaryRouteHint = clickMoveHint;
    /**
     * Same object as swapNowHint and secondaryTargetHint; the route and target hint names differ
     * only in name, not in content.
     */
    public static final String[] secondaryRouteHint = swapNowHint;

    //other hints
    public static final String[] moveKeysHint = new String[]{
            "Move all the keys to the very bottom of the field!",
            "Опустите все ключи в самый низ поля!"
    };

    /**
     * The obstacle hints from here on are independent two-slot arrays with no aliases, so each can
     * be edited without affecting any other field.
     */
    public static final String[] iceHint = new String[]{
            "Collect the crystal in an ice tile to break it!",
            "Соберите кристалл в клетке со льдом, чтобы сломать его!"
    };

    public static final String[] treasureHint = new String[]{
            "Treasures are hidden under the ice, find them and complete the level!",
            "Подо льдом спрятаны сокровища, найдите их и пройдите уровень!"
    };

    public static final String[] boxHint = new String[]{
            "Collect the crystals near the box to destroy it!",
            "Соберите кристаллы рядом с ящиками, чтобы разрушить их!"
    };

    public static final String[] chainHint = new String[]{
            "Collect the crystal inside the chain to destroy it!",
            "Соберите кристалл внутри цепи, чтобы сломать её!"
    };

    /**
     * firefliesHint and breakBoxesHint below are two separate arrays whose texts read as a pair of
     * consecutive sentences.
     */
    public static final String[] firefliesHint = new String[]{
            "There were fireflies hiding somewhere under the drawers!",
            "Где-то под ящиками спрятались светлячки!"
    };

    public static final String[] breakBoxesHint = new String[]{
            "Break the boxes and find them!",
            "Сломай ящики и найди их!"
    };

    public static final String[] glassHint = new String[]{
            "Glass holds the crystal and does not allow to combine it!",
            "Стекло удерживает кристалл и не позволяет объединить его!"
    };

    public static final String[] disposeHint = new String[]{
            "Dispose it by collecting crystals next to it!",
            "Разрушьте его, собрав рядом с ним кристаллы!"
    };

    public static final String[] spidersHint = new String[]{
            "Spiders run on cages every turn!",
            "Пауки каждый ход бегают по клеткам!"
    };

    public static final String[] catchHint = new String[]{
            "Catch them by collecting the crystal in a tile with them!",
            "Поймайте их, собрав кристалл в клетке с ними!"
    };

    /**
     * Both slots describe the same toggle behaviour; sphereSameTimeHint below is a separate array
     * with the follow-up sentence.
     */
    public static final String[] sphereHint = new String[]{
            "Magic sphere turn on and off when you collect the crystal next to them!",
            "Магический шар включается и выключается, когда рядом с ними собираешь кристалл!"
    };

    public static final String[] sphereSameTimeHint = new String[]{
            "It is necessary that all the spheres are turned on at the SAME time!",
            "Необходимо, чтобы все магические шары были ОДНОВРЕМЕННО включены!"
    };

    public static final String[] colorIceHint = new String[]{
            "You will come across some colored ice!",
            "На уровнях вам будет встречаться цветной лед!"
    };

    public static final String[] colorIceBreakHint = new String[]{
            "It can be broken the same way as an ordinary one, but only with a crystal of the same color!",
            "Ломается он так же, как и обычный, но только кристаллом такого же цвета!"
    };

    public static final String[] crystalBallHint = new String[]{
            "Break a crystal ball by collecting a crystal next to it!",
            "Сломайте хрустальный шар, собрав рядом с ним кристалл!"
    };

    public static final String[] swapBallHint = new String[]{
            "You can also swap the crystal ball!",
            "Вы также можете перемещать хрустальный шар!"
    };

    public static final String[] swapBonusHint = new String[]{
            "Swap two bonus jewels to activate them!",
            "Поменяйте местами два бонусных кристалла, чтобы активировать их!"
    };

    public static final String[] swapColorBombHint = new String[]{
            "Swap bonus color and bonus bomb!",
            "Поменяйте местами бонус цвета и бомбочку!"
    };

    public static final String[] portalsHint = new String[]{
            "Portals move objects on the field!",
            "Порталы перемещают объекты на поле!"
    };

    public static final String[] bluePortalHint = new String[]{
            "The blue portal is the starting point!",
            "Синий портал - исходная точка перемещения!"
    };

    public static final String[] redPortalHint = new String[]{
            "The red portal - the ending point!",
            "Красный портал - конечная точка перемещения!"
    };

    /**
     * The five slime texts from here to slimeLoseHint are separate arrays, each holding one
     * sentence in both languages.
     */
    public static final String[] slimeSpreadHint = new String[]{
            "You need to spread the slime to all cells!",
            "Нужно заполнить жижей все клетки!"
    };

    public static final String[] slimeCollectHint = new String[]{
            "Collect jewels so that one of them is on the cell with slime!",
            "Собери кристаллы так, чтобы один из них был на клетке с жижей!"
    };

    public static final String[] slimeSpreadCollectHint = new String[]{
            "Slime will spread to all cells with collected jewels!",
            "Жижа заполнит все остальные клетки с собранными кристаллами!"
    };

    public static final String[] slimeCautionHint = new String[]{
            "Caution, this slime behaves differently!",
            "Осторожно, эта жижа ведет себя по-другому!"
    };

    public static final String[] slimeGrowHint = new String[]{
            "Each turn, it grows, if you do not clear at least one of the cells from it!",
            "Каждый ход она разрастается, если не очистить хотя бы одну из клеток от неё!"
    };

    public static final String[] slimeClearHint = new String[]{
            "To clear the cell from the slime, collect a crystal next to it!",
            "Чтобы очистить клетку от жижы собери рядом с ней кристалл!"
    };

    /**
     * The limit of four free cells appears only as words inside these strings; the text itself
     * feeds no calculation, so changing the number here changes nothing but what is displayed.
     */
    public static final String[] slimeLoseHint = new String[]{
            "Be careful: if there are less than four slime-free cells left, then you will lose!",
            "Будь осторожен: если останется менее четырех свободных от жижи клеток, то ты проиграешь!"
    };

    public static final String[] bigBugHint = new String[]{
            "Collect crystals next to the big bug to clean it!",
            "Собери кристаллы рядом с большим жуком, чтобы убрать его!"
    };

    /**
     * Like the other hints, it has no % marker, so the life count it mentions is not substituted
     * into the text.
     */
    public static final String[] bigBugLifeHint = new String[]{
            "The number on the big bug denotes his life!",
            "Цифра на большом жуке обозначает его жизни!"
    };

    public static final String[] bugLeavesHint = new String[]{
            "Each turn, the bug moves and leaves behind small bugs!",
            "Каждый ход жук передвигается и оставляет за собой мелких жуков!"
    };

    public static final String[] sameBugHint = new String[]{
            "This bug behaves the same as the previous one!",
            "Этот жук ведет себя так же, как и предыдущий!"
    };

    public static final String[] iceBugHint = new String[]{
            "The only difference is that he generates ice!",
            "С одной лишь разницей - он оставляет за собой лед!"
    };

    public static final String[] tapDestroyHint = new String[]{
            "Tap on a crystal or obstacle to destroy it!",
            "Нажмите на кристалл или препятствие, чтобы разрушить его!"
    };


    public static final String[] swapNoTurnHint = new String[]{
            "Swap any two crystals without ending the turn!",
            "Поменяйте любые два кристалла местами без потери хода!"
    };

    /**
     * Same two texts as bombRadiusHint, kept as its own array, so the two fields can drift apart
     * if only one is edited.
     */
    public static final String[] bombRadiusAltHint = new String[]{
            "Bombs all crystals within a radius of two cells from the selected!",
            "Взрывает все кристаллы в радиусе двух от выбранного!"
    };

    public static final String[] lightningHint = new String[]{
            "Tap on the crystal to strike lightning to the column with it!",
            "Нажмите на кристалл, чтобы ударить молнией по столбцу с ним!"
    };

    /**
     * The count of three is fixed wording inside both slots rather than a % marker, so it does not
     * follow any value held elsewhere.
     */
    public static final String[] giftHammersText = new String[]{
            "Take this three bonus hammers as a gift!",
            "Держи в подарок три бонуса молоточка!"
    };

    public static final String[] activateBonusHint = new String[]{
            "Activate the bonus by clicking on it in the panel!",
            "Активируй бонус нажав на него на панели!"
    };

    public static final String[] giftSwapsText = new String[]{
            "Take this three bonus swaps as a gift!",
            "Держи в подарок три бонусных стрелочки!"
    };

    /**
     * Both slots contain a \n, each splitting the message into two lines.
     */
    public static final String[] thanksRateText = new String[]{
            "We hope you enjoyed the game!\nWe will be grateful if you rate it!",
            "Надеемся, вам понравилась игра!\nМы будем благодарны, если вы её оцените или предложите свои идеи по улучшению игры!"
    };

    public static final String[] rate = new String[]{
            "Rate",
            "Оценить"
    };

    public static final String[] shop = new String[]{
            "Shop",
            "Магазин"
    };

    public static final String[] levelObjective = new String[]{
            "Level Objective",
            "Задание на уровень"
    };

    public static final String[] bonus = new String[]{
            "Bonus",
            "Бонус"
    };

    public static final String[] levelCompleted = new String[]{
            "Level Completed!",
            "Уровень пройден!"
    };

    /**
     * Prices are fixed display strings, not values computed from an amount: nothing here converts
     * slot 0 into slot 1, so both slots must be edited together when a price changes.
     * priceSmallAlt below holds the same two texts in a separate array.
     */
    public static final String[] priceSmall = new String[]{
            "0.99$",
            "75p"
    };

    public static final String[] priceSmallAlt = new String[]{
            "0.99$",
            "75p"
    };

    /**
     * The digits in these field names follow the slot 0 amount without its point, for example
     * price199 holds "1.99$" and price499 holds "4.99$"; priceSmall and priceSmallAlt use other
     * names for "0.99$".
     */
    public static final String[] price199 = new String[]{
            "1.99$",
            "159p"
    };

    public static final String[] price299 = new String[]{
            "2.99$",
            "239p"
    };

    public static final String[] price499 = new String[]{
            "4.99$",
            "399p"
    };

    public static final String[] price999 = new String[]{
            "9.99$",
            "799p"
    };

    public static final String[] price1999 = new String[]{
            "19.99$",
            "1599p"
    };

    public static final String[] price3999 = new String[]{
            "39.99$",
            "3199р"
    };

    public static final String[] price7999 = new String[]{
            "79.99$",
            "6399р"
    };

    /**
     * Same texts as price199 in a separate array, so the two can be changed independently of each
     * other.
     */
    public static final String[] price199Alt = new String[]{
            "1.99$",
            "159p"
    };

    /**
     * Declared after price199Alt instead of in ascending order; declaration order has no effect
     * here because every field is read by its name.
     */
    public static final String[] price149 = new String[]{
            "1.49$",
            "119p"
    };

    /**
     * Both slots hold the same text, so whatever index is used, this field returns the same
     * string.
     */
    public static final String[] publisherName = new String[]{
            "Sample Games",
            "Sample Games"
    };

    /**
     * Each slot puts the role label and the name on separate lines through \n; designerCredit
     * below follows the same layout.
     */
    public static final String[] programmerCredit = new String[]{
            "Programmer:\nIvanov Petr",
            "Программист:\nИванов Петр"
    };

    public static final String[] designerCredit = new String[]{
            "Designer:\nSidorova Anna",
            "Дизайнер:\nСидорова Анна"
    };

    public static final String[] notOffer = new String[]{
            "Not offer",
            "Не предлагать"
    };

    /**
     * The % marker sits inside the text, in the same position in both slots, for a value to be
     * substituted.
     */
    public static final String[] videoPercent = new String[]{
            "x% for video!",
            "x% за видео!"
    };

    public static final String[] disableAdsHint = new String[]{
            "Make any purchase in the in-game store to disable ads between levels!",
            "Совершите любую покупку во внутриигровом магазине, чтобы отключить рекламу между уровнями!"
    };

    public static final String[] disableAds = new String[]{
            "Disable Ads",
            "Убрать рекламу"
    };

    public static final String[] purchaseThanks = new String[]{
            "Thank you for the purchase!",
            "Спасибо за покупку!"
    };

    public static final String[] starterBundle = new String[]{
            "Starter Bundle",
            "Стартовый набор"
    };

    public static final String[] rewardHint = new String[]{
            "Complete levels and collect stars to get a reward!",
            "Проходите уровни и собирайте звезды, чтобы получить награду!"
    };

    /**
     * The % marker comes first in slot 0 but in the middle of slot 1, so filling it in has to
     * locate the marker wherever it is rather than put the number in front, for example "5 turns
     * left!" against a number placed after the opening word.
     */
    public static final String[] turnsLeft = new String[]{
            "% turns left!",
            "Осталось % ходов!"
    };

    public static final String[] full = new String[]{
            "Full",
            "Макс"
    };

    public static final String[] restoreAllLives = new String[]{
            "Restore all lives!",
            "Восстановить жизни!"
    };

    /**
     * Like turnsLeft, the hour count goes in place of the % marker, which sits in the middle of
     * both slots.
     */
    public static final String[] endlessLivesHours = new String[]{
            "Endless lives % hours!",
            "Бесконечные жизни % часа!"
    };

    public static final String[] loginError = new String[]{
            "Error login play services",
            "Ошибка входа в игровые сервисы"
    };

    public static final String[] getReward = new String[]{
            "Get reward",
            "Получить награду"
    };

    public static final String[] receive = new String[]{
            "Receive",
            "Получить"
    };

    public static final String[] exit = new String[]{
            "Exit",
            "Выйти"
    };

    public static final String[] exitConfirm = new String[]{
            "Are you sure you want to exit?",
            "Вы точно хотите выйти?"
    };

    /**
     * Same two texts as yes above, kept as a distinct array.
     */
    public static final String[] yesDialog = new String[]{
            "Yes",
            "Да"
    };

    public static final String[] no = new String[]{
            "No",
            "Нет"
    };

    public static final String[] networkError = new String[]{
            "An error has occurred, check your internet connection and try again!",
            "Возникла ошибка, проверьте ваше подключение к интернету и попробуйте еще раз!"
    };

    public static final String[] purchaseCancelled = new String[]{
            "Purchase cancelled!",
            "Покупка отменена!"
    };

    public static final String[] diamondBundle = new String[]{
            "Diamond bundle",
            "Набор кристаллов"
    };

    public static final String[] bonusColorHint = new String[]{
            "Collect five crystals of the same color to create a bonus color crystal!",
            "Собери пять одинаковых кристаллов чтобы создать бонусный кристалл цвета!"
    };

    public static final String[] bonusBombHint = new String[]{
            "If you collect five crystals that are not on the same line, you will create a bonus bomb!",
            "Если соберешь пять кристаллов не на одной линии, то создашь бонусную бомбочку!"
    };

    public static final String[] endlessLives = new String[]{
            "Endless lives",
            "Бесконечные жизни"
    };

    /**
     * Short single-word labels from here on follow the same two-slot layout; none carries a %
     * marker or a \n.
     */
    public static final String[] more = new String[]{
            "More",
            "Еще"
    };

    public static final String[] settings = new String[]{
            "Settings",
            "Настройки"
    };

    public static final String[] itemsReceived = new String[]{
            "Items received",
            "Получены вещи"
    };

    public static final String[] workshop = new String[]{
            "Workshop",
            "Мастерская"
    };

    public static final String[] craft = new String[]{
            "Craft",
            "Создать"
    };

    public static final String[] replay = new String[]{
            "Replay",
            "Повторить"
    };

    /**
     * The % marker comes before the word in both slots, so the substituted hour count is always
     * followed by it.
     */
    public static final String[] hoursText = new String[]{
            "% hours",
            "% часа"
    };

    public static final String[] get = new String[]{
            "Get",
            "Получить"
    };

    /**
     * Each slot is a two-sentence message without a \n, so any line wrapping is left to whatever
     * displays it.
     */
    public static final String[] welcomeText = new String[]{
            "Welcome to Diamond Dungeon! Many adventures are waiting for you!",
            "Добро пожаловать в Подземелья и Алмазы! Множество приключений вас ждут!"
    };

    /**
     * Last field of the class; it follows the same rule of slot 0 for English and slot 1 for
     * Russian, so a new language would need a third slot added to this and every other array, with
     * languageIndex kept within the new bounds.
     */
    public static final String[] privacyPolicy = new String[]{
            "Privacy Policy",
            "Политика Конфиденциальности"
    };
}
