// Plain stand-in for Compose's empty-slot marker type.
package unnamed

class y27
