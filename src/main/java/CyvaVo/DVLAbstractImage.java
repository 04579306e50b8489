/*
 * Declares what a concrete image on AbstractCanvas must provide: station selection, start and end
 * time, display options, crosshair erasing and mouse handling. Only presentationQualityChanged has
 * a body.
 */
package CyvaVo;

import General.AbstractCanvas;
import General.TimeScale;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;

public abstract class DVLAbstractImage extends AbstractCanvas implements DX_Constants
{

	public DVLAbstractImage(){

	}

	abstract public void setMainStationIndex(int mainStationIndex);
	abstract public void setAltStationIndex(int altStationIndex);
	abstract public void optionsChanged();
	abstract public void setPrinterColors(boolean b);

	abstract public void setStartEndTime(TimeScale newTsFrom, TimeScale newTsTo);
	/**
	 * The extra flag lets one implementation set the time window differently when the image is
	 * meant for printing.
	 */
	abstract public void setStartEndTime(TimeScale newTsFrom, TimeScale newTsTo, boolean forPrint);

	abstract public void setLocalTimeEnable(boolean b);
	abstract public void setDailyAVG(boolean b);

	abstract public void eraseCrossHairTimeLine(Graphics g);
	abstract public void eraseCrossHairValueLine(Graphics g);

	abstract public boolean setPaintMode(int newPaintMode);
	abstract public void setShowERegion(boolean b);

	abstract public void mouseClicked(MouseEvent e);
	/**
	 * Unlike mouseClicked, this returns a Point to the caller.
	 */
	abstract public Point mouseMoved(MouseEvent e);


	/**
	 * Empty default, so a subclass overrides it only if it needs to react.
	 */
	public void presentationQualityChanged(){};


}
