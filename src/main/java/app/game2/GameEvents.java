package app.game2;

public interface GameEvents {
    public void onShow();

    public void onHide();

    public void initProgressAndAds();

    public void initServices();

    public void initLanguage();

    public void onClick();

    public void onTouch();

    public void onUpdate();
}
