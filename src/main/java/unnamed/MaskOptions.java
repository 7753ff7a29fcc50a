/*
 * Describes a mask by its start and end points and two optional axis-inversion flags. It reports
 * its name as "mask".
 */
package unnamed;

public final class MaskOptions extends MaskBase implements MaskInterface {
   public MaskPoint endPoint;
   public Boolean invertX;
   public Boolean invertY;
   public MaskPoint startPoint;

   @Override
   public final String getMaskName() {
      return "mask";
   }
}
