package app.game2;

public interface GameEvents {
    public void onShow();

    public void onHide();

    public void onPause2();

    public void onResume2();

    public void initLanguage();

    public void onClick();

    public void onTouch();

    public void onUpdate();
}
